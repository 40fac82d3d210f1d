/*
 * Paints the main view in the mode picked by SellaLia_2.visType: an animation frame from the history
 * list, the graph last given to paintGraph, or the syntax tree. Result and info are static, so all
 * instances share them, and every paint also repaints SellaLia_2.outTreePane.
 */
package SellaLia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class ResultPane extends JPanel{
	public static Node Result=null;
	public static String info;
	public void paintGraph(Node R, String L){ // Redraws graph R
		Result=R;
		info=L;
		repaint();}
	public void paintComponent(Graphics G){
		int k;
		int AnimMarkedNode=0;
		Color AnimMarkerColor=null;
		int AnimNumSteps=0;
		BddHistory TempHistory;
		Graphics2D g2 = (Graphics2D) G;
		G.setColor(Color.white);
		G.fillRect(0,0,this.getSize().width,this.getSize().height);
		switch(SellaLia_2.visType.getSelectedIndex()){
		case 0: // paint animation
			if(SellaLia_2.codeHistory.getMaximum()>1){
				// First, distill out the animation data from present state
				k=SellaLia_2.codeHistory.getValue()-1;
				// Entry p-1 for codeHistory value p supplies the step count, marked node and
				// colour, but the graph drawn is the first entry from there on that has a
				// finalNode; for example p=5, with entries 4 and 5 lacking one, draws entry 6's
				// graph.
				TempHistory=(BddHistory)SellaLia_2.historyList.get(k);
				AnimNumSteps=TempHistory.stepCount;
				AnimMarkedNode=TempHistory.markedNode;
				AnimMarkerColor=TempHistory.nodeColor;
				while(TempHistory.finalNode==null) TempHistory=(BddHistory)SellaLia_2.historyList.get(++k);
				// Now we have animation data, produce results
				TempHistory.finalNode.drawGraph(g2,SellaLia_2.myBdd,this.getSize().width,
						this.getSize().height,"",AnimNumSteps,true,AnimMarkedNode,AnimMarkerColor);
				}
			break;
		case 1: // paint result
			if (Result != null)
				Result.drawGraph(g2,SellaLia_2.myBdd,this.getSize().width,this.getSize().height,"",0,false,0,null);
			break;
		case 2: // paint syntax tree
			if(!SellaLia_2.syntaxTree.isEmpty()){
				k=SellaLia_2.codeHistory.getValue()-1;
				TempHistory=(BddHistory)SellaLia_2.historyList.get(k);
				// Steps back to the nearest entry with recursionDepth 1 and lineNumber 0; that
				// entry's index is what drawTree receives.
				while(TempHistory.recursionDepth!=1||TempHistory.lineNumber!=0){
					TempHistory=(BddHistory)SellaLia_2.historyList.get(--k);}
				SellaLia_2.syntaxTree.drawTree(g2,
						40,40,this.getSize().width-80,this.getSize().height-80,k);}
			break;
			}
		SellaLia_2.outTreePane.repaint();} // repaint mini-tree pane
	public void clear(){
		Result=null;
		repaint();}
	}
