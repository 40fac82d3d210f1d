/*
 * Holds one node of a binary derivation tree for a parsed formula and draws the tree below it
 * recursively. calcBox must run on the root first: it fills boxWidth and boxHeight bottom-up, and
 * paintNode divides its rectangle among the children in proportion to those values. Each node
 * draws its edges and children before its own oval, so the oval covers the line ends. A node whose
 * stepNumber equals the current step is filled cyan together with its direct children; other nodes
 * are white.
 */
package SellaLia;

import java.awt.Color;
import java.awt.Graphics2D;

public class formulaNode {
    /**
     * Index of the Bdd node this tree node stands for; formulaTree finds pending subtrees by it.
     */
    int id=0;
    String formula="";
    formulaNode high;
    formulaNode low;
    /**
     * True for a negation node, which has only a high child; it also turns off the row alignment
     * of children in paintNode.
     */
    boolean neg;
    // Breite und welchen Platz benötigt der Knoten 
    int boxWidth=0; 
    int boxHeight=0; 
    int stepNumber=0;
    boolean current=false;
    String label="";  
    formulaNode(int id, String formula, formulaNode high, formulaNode low, int stepNumber, boolean neg) {
    	this.id = id;
    	this.formula = formula;
    	this.high = high;
    	this.low = low;    	
    	this.neg = neg;
    	this.stepNumber = stepNumber;    	
     }
    /**
     * Joins high, a space and formula, then appends low without a space: leaves a and b under "+"
     * give "a +b".
     */
    public String toString() {
    	String text = "";
    	if (high != null) text = high.toString() +" "+formula;
    	else text=formula;
    	if (low != null) text=text+low.toString();    		
		return text;
    }  
    /**
     * A leaf counts 2 width units, 1 for each missing child, and an inner node the sum of its
     * children; height is 1 plus the taller child. Example: a "+" over two leaves gets width 2+2=4
     * and height 2; a negation over one leaf gets width 2 and height 2.
     */
    public void calcBox() {
    	boxWidth  = 0; 
    	boxHeight = 1;   	
    	if (high==null) {
    		boxWidth = boxWidth +1;
    	}
    	else
    	{
    		high.calcBox();  		    		
    		boxWidth = boxWidth + high.boxWidth;	
    		boxHeight = boxHeight + high.boxHeight;
    	}
    	if (low==null) {
    		if (high==null) boxWidth = boxWidth +1;    		
    	}
    	else
    	{
    		low.calcBox();   		    		
    		boxWidth = boxWidth + low.boxWidth;
    		// boxHeight-1 is the high child's height at this point, so this keeps the larger of
    		// the two.
    		if ((boxHeight-1)<low.boxHeight) {
    			boxHeight = low.boxHeight + 1;
    		} 
    	}
    }    
    public void paintNode(Graphics2D g2, int x, int y, int width, int height, int currentStep) {
    	int childWidth=0;
    	int childHeight=0;
    	int childX=0;
    	int childY=0;
    	
    	int childLowWidth=0;
    	int childLowHeight=0;
    	int childLowX=0;
    	int childLowY=0;
    	    	
    	int childCenterX=0;
        int childCenterY=0;
        
        int childLowCenterX=0;
        int childLowCenterY=0;
            	
    	int centerX=	x+width/2;
		int centerY=	y+20;
		if (stepNumber==currentStep) {
			current = true;
			if (high != null)high.label ="";
			if (low != null)low.label ="";
			
			if (formula == "") 	label ="";			
			if (formula == "") 	label ="";
			if (formula == "") 	label ="";
			if (formula == "") 	label ="";	        			         	
			if (formula == "") 	label ="";
			if (formula == "") 	label ="";
			if (formula == "") 	label ="";
			if (formula == "") 	label ="";
			if (formula == "") 	label ="";
			if (formula == "") 	label ="";
			if (formula == "") 	label ="";
			
			if (high != null)high.current =true;
			if (low != null) low.current =true;
		}		
		if (high != null){
			// Breiten- und Höhenverhältnis zum gesamten Kindanteil bestimmen.
			childWidth	=	(int)(high.boxWidth/(float)boxWidth*width);
			// Example: width 400, boxWidth 4 and high.boxWidth 2 give childWidth 200; height 300
			// with box heights 2 and 1 give childHeight 150, and childY = y + 150 puts the child
			// at the bottom of the area.
			childHeight	=	(int)(high.boxHeight/(float)boxHeight*height); 
			childX	=	x;
			childY	=	height - childHeight+y;
		}
		if (low != null){
			// Breiten- und Höhenverhältnis zum gesamten Kindanteil bestimmen.
			childLowWidth	=	(int)(low.boxWidth/(float)boxWidth*width);
			childLowHeight	=	(int)(low.boxHeight/(float)boxHeight*height); 
			// The low child starts where the high child's strip ends, so children run left to
			// right.
			childLowX	=childX+childWidth;
			childLowY	=	height - childLowHeight + y;
		}
		
		// Both children of a binary node move up to the higher of their two rows so they line up.
		if (neg==false) {
			if (childY < childLowY) childLowY = childY;				
			else childY = childLowY;			
		}
		
		childCenterX=	childX+childWidth/2;
        childCenterY=	childY+20;
        
        childLowCenterX=	childLowX+childLowWidth/2;
        childLowCenterY=	childLowY+20;
                
		if (high!= null){
		    g2.drawLine(centerX, centerY, childCenterX, childCenterY);
		    high.paintNode(g2, childX,childY, childWidth, childHeight,currentStep);
		}		
		
		if (low!= null){
			g2.drawLine(centerX, centerY, childLowCenterX, childLowCenterY);
		    low.paintNode(g2, childLowX,childLowY, childLowWidth, childLowHeight,currentStep);		    
		}        
        
        // current is cleared after use, so a node stays highlighted only while it or its parent
        // matches the step being painted.
        if (current==true){
        	g2.setColor(Color.black);
        	g2.drawString(label,centerX+17,centerY-6);
        	g2.setColor(new Color(0,251,255));
        	current =false;
        }
        else{
        	g2.setColor(Color.white);
        	current =false;
        }
        g2.fillOval(centerX-15,centerY-10, 30, 20);
        g2.setColor(Color.black);
        g2.drawOval(centerX-15,centerY-10, 30, 20);
        g2.drawString(formula,centerX-8,centerY+5);                                             																		
	}   
}
