/*
 * Builds the derivation tree of formulas bottom-up as the parser reduces operators, and draws it.
 * rootNodeList holds subtrees not yet used as operands; it is static, so the parser's constant
 * leaves and every instance share it, and each new formulaTree empties it. newFormulaNode takes
 * the operand subtrees out of the list, joins them under a new node and appends that node at the
 * end. getRootNode and drawTree both use the first entry of the list.
 */
package SellaLia;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.LinkedList;
import java.util.ListIterator;

public class formulaTree {
	static LinkedList rootNodeList ;		
	formulaTree(){
    	rootNodeList =  new LinkedList() ;
	}	    	    
	void newFormulaNode(Bdd myBdd, int id1, int id2, int id3, String formula, int stepNumber, boolean neg){					
		formulaNode highNode;
		formulaNode lowNode;				
		if (neg==false) {
			// A temp operand already has a subtree in the list, which is moved under the new node;
			// any other id gets a fresh leaf named after its Bdd node.
			if (myBdd.isTempNode(id1) == true){
				ListIterator liit = rootNodeList.listIterator();
				int listPos=-1;
				while (liit.hasNext()){		
					listPos++;
					if(((formulaNode) liit.next()).id==id1){			                				                    
						break;
					}
				}            
				highNode=	(formulaNode)rootNodeList.remove(listPos);
			}
			else
			{
				highNode = new formulaNode(id1, myBdd.GetNode(id1).getNodeName(),null,null,stepNumber,neg);
			}
			if (myBdd.isTempNode(id2) == true){
				ListIterator liit = rootNodeList.listIterator();
				int listPos=-1;
				while (liit.hasNext()){		
					listPos++;
					if(((formulaNode) liit.next()).id==id2){			                				                    
						break;
					}
				}
				lowNode=	(formulaNode)rootNodeList.remove(listPos);
			}
			else
			{
				lowNode = new formulaNode(id2, myBdd.GetNode(id2).getNodeName(),null,null,stepNumber,neg);
			}				
				formulaNode fn = new formulaNode(id3,formula,highNode,lowNode,stepNumber,neg);
				rootNodeList.add(fn);
		}
		else {
			// A negation has one operand, so id2 is ignored and the new node has no low child.
			if (myBdd.isTempNode(id1) == true){
				ListIterator liit = rootNodeList.listIterator();
				int listPos=-1;
				while (liit.hasNext()){		
					listPos++;
					if(((formulaNode) liit.next()).id==id1){			                				                    
						break;
					}
				}            
				highNode=	(formulaNode)rootNodeList.remove(listPos);
			}
			else
			{
				highNode = new formulaNode(id1, myBdd.GetNode(id1).getNodeName(),null,null,stepNumber,neg);
			}			
			formulaNode fn = new formulaNode(id3,formula,highNode,null,stepNumber,neg);
			rootNodeList.add(fn);
		}
	}
	formulaNode getRootNode(){
		return (formulaNode)rootNodeList.getFirst();
	}		
	boolean isEmpty(){
    	if (rootNodeList.size ()>0) return false;
    	else return true;
    }
	public void printRootNodeList(){
		ListIterator liit = rootNodeList.listIterator();
		int listPos=-1;
		while (liit.hasNext()){		
			liit.next();
			listPos++;			
		}		
	}
	public void drawTree(Graphics2D g2,int left, int top, int width, int height,int currentStep){
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(Color.black);
    	formulaNode myNode=	(formulaNode)rootNodeList.getFirst();
    	// calcBox must come before paintNode, which divides by the box sizes it sets.
    	myNode.calcBox();
		myNode.paintNode(g2,left,top,width,height,currentStep);
	}
}
