/*
 * Draws the syntax tree for the current codeHistory position inside a 40-pixel margin, plus a
 * black line down the left edge. The tree is taken from the nearest earlier history entry with
 * recursionDepth 1 and lineNumber 0. paintGraph does nothing, and clear only repaints.
 */
package SellaLia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

class TreePane extends JPanel{
	public void paintGraph(Node R, String L, int AnimNumSteps){}
	public void paintComponent(Graphics G){
		int k;
		BddHistory TempHistory;
		Graphics2D g2 = (Graphics2D) G;
		G.setColor(Color.white);
		G.fillRect(0,0,this.getSize().width,this.getSize().height);
		G.setColor(Color.black);
		G.drawLine(1,40,1,this.getSize().height-40);

		// Paint syntax tree
		if(!SellaLia_2.syntaxTree.isEmpty()){
			k=SellaLia_2.codeHistory.getValue()-1;
			TempHistory=(BddHistory)SellaLia_2.historyList.get(k);
			while((TempHistory.recursionDepth!=1)|(TempHistory.lineNumber!=0))
				TempHistory=(BddHistory)SellaLia_2.historyList.get(--k);
			SellaLia_2.syntaxTree.drawTree(g2,
					40,40,this.getSize().width-80,this.getSize().height-80,k);}}
	public void clear(){
		this.repaint();}
	}
