/*
 * Paints one pane of a DisplayGraphWindow, chosen by the owner's source field. Values 1 to 3 draw
 * the static F, G or H parameter graph of the ite panes. Value 4 draws the current animation frame
 * and value 5 the syntax tree, both found through SellaLia_2's history list in the same way as the
 * main result pane. Any other source value leaves the pane blank white.
 */
package SellaLia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class ScopePane extends JPanel{
	DisplayGraphWindow owner=null;
	public ScopePane(DisplayGraphWindow o){
		owner=o;}
	public void paintComponent(Graphics G){
		int k;
		BddHistory TempHistory;
		int AnimMarkedNode;
		Color AnimMarkerColor;
		int AnimNumSteps;
		Graphics2D g2 = (Graphics2D) G;
		G.setColor(Color.white);
		G.fillRect(0,0,this.getSize().width,this.getSize().height);
		// Each parameter graph is skipped while its static field is null, which leaves only the
		// white background.
		if(owner.source==1){ // F parameter
			if(IteFPane.FParam!=null) IteFPane.FParam.drawGraph(g2,SellaLia_2.myBdd,this.getSize().width,
				this.getSize().height,"",0,false,0,null);}
		else if(owner.source==2){ // G parameter
			if(IteGPane.GParam!=null) IteGPane.GParam.drawGraph(g2,SellaLia_2.myBdd,this.getSize().width,
				this.getSize().height,"",0,false,0,null);}
		else if(owner.source==3){ // H parameter
			if(IteHPane.HParam!=null) IteHPane.HParam.drawGraph(g2,SellaLia_2.myBdd,this.getSize().width,
				this.getSize().height,"",0,false,0,null);}
		else if(owner.source==4){ // paint animation
			// Animation needs more than one history position; the colour and step count come from
			// the current entry, and the graph comes from the first entry from there on that has a
			// finalNode.
			if(SellaLia_2.codeHistory.getMaximum()>1){
				// First, distill out the animation data
				k=SellaLia_2.codeHistory.getValue()-1;
				TempHistory=(BddHistory)SellaLia_2.historyList.get(k);
				AnimNumSteps=TempHistory.stepCount;
				AnimMarkedNode=TempHistory.markedNode;
				AnimMarkerColor=TempHistory.nodeColor;
				while(TempHistory.finalNode==null) TempHistory=(BddHistory)SellaLia_2.historyList.get(++k);
				// Now we have animation data, produce results
				TempHistory.finalNode.drawGraph(g2,SellaLia_2.myBdd,this.getSize().width,
						this.getSize().height,"",AnimNumSteps,true,AnimMarkedNode,AnimMarkerColor);}}

		else if(owner.source==5){ // paint syntax tree
			if(!SellaLia_2.syntaxTree.isEmpty()){
				k=SellaLia_2.codeHistory.getValue()-1;
				TempHistory=(BddHistory)SellaLia_2.historyList.get(k);
				while(TempHistory.recursionDepth!=1||TempHistory.lineNumber!=0){
					TempHistory=(BddHistory)SellaLia_2.historyList.get(--k);}
				SellaLia_2.syntaxTree.drawTree(g2,
						40,40,this.getSize().width-80,this.getSize().height-80,k);}}
		}
	}
