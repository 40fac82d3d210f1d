package SellaLia;

import java.awt.Color;

// One recorded step of the ite algorithm, as Bdd.setHistory passes it through
// SellaLia_2.addHistory. The slider, the panes and the audio commentary read its fields.
class BddHistory {
	// The ite parameters F, G, H and the result R of this step
	Node iteF;
	Node iteG;
	Node iteH;
	Node iteResult;
	// Texts of the four panes
	String iteFText;
	String iteGText;
	String iteHText;
	String iteResultText;
	// Depth of the ite recursion, 1 for the outermost call
	int recursionDepth;
	// Line of the ite code shown in the code list (0 to 18)
	int lineNumber;
	// Detail text of this step
	String text;
	// Animation step count of the result graph
	int stepCount;
	// Node returned by the outermost call, else null
	Node finalNode;
	// Number of the node marked in the animation, and its colour
	int markedNode;
	Color nodeColor;
	// Selects the audio comment
	int actionCode;
	// Pane to highlight: 1, 2 or 3 for F, G or H, else 0
	int highLight;

	BddHistory(Node iteF, Node iteG, Node iteH, Node iteResult,
			String iteFText, String iteGText, String iteHText, String iteResultText,
			int recursionDepth, int lineNumber, String text, int stepCount,
			Node finalNode, int markedNode, Color nodeColor, int actionCode, int highLight) {
		this.iteF = iteF;
		this.iteG = iteG;
		this.iteH = iteH;
		this.iteResult = iteResult;
		this.iteFText = iteFText;
		this.iteGText = iteGText;
		this.iteHText = iteHText;
		this.iteResultText = iteResultText;
		this.recursionDepth = recursionDepth;
		this.lineNumber = lineNumber;
		this.text = text;
		this.stepCount = stepCount;
		this.finalNode = finalNode;
		this.markedNode = markedNode;
		this.nodeColor = nodeColor;
		this.actionCode = actionCode;
		this.highLight = highLight;
	}
}
