package SellaLia;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.LinkedList;
import java.util.ListIterator;

/*
* Eine Klasse mit allen Methoden und Variablen, die man braucht
* um einen BDD graphisch darzustellen.
*/

public class Node{

	// Um zu ueberpruefen ob ein NOde bereits gezeichnet wurde.
	boolean mark = false;
	// Der Index einer Variablen, tritt ein Mal pro Pfad innerhalb eine BDD auf.
	int index;
	// Bei welcher x Position der Node gezeichnet werden soll.
	int posX;
	// Bei welcher y Position der Node gezeichnet werden soll.
	int posY;
	// Die Anzahl der belegten Ebenen des BDD Baums.
	static int maxDepth = 0;
	// Anzahl der Knoten und Kanten der Zeichnungen.
	static int maxNodeAndEdge = 0;
	// Schrittzaehler fuer das schrittweise Zeichnen der Knoten.
	static int stepNumber = 0;
	// Boolische Veraibale die true wird sobald die rechte terminale 0 gezeichnet wird.
	static boolean drawZeroLeaf = false;
	// Boolische Veraibale die true wird sobald die linke terminale 1 gezeichnet wird.
	static boolean drawOneLeaf = false;
	// Eine lineare Liste aller Haltepunkte die innerhalb eines BDDs zu finden sind.
	static LinkedList collisionTable = new LinkedList();
	// Die BDD konstante 1.
	final static int ONE = -1;
	// Die BDD Konstante 0.
	final static int ZERO = -2;
	// Eine statische Variable die sich alle Instanzen der Klasse teilen.
	static int varCount[][] = new int[100][2];
	// Ein Objekt um Umbruechen in den Strichen verschiedene darstellungen zugeben.
	static BasicStroke bs;

	/*
	* Ein expliziter Konstruktur mit nur einem Int als Argument.
	* wird fuer die zwei Terminalen benungt.
	*/
	Node(int index){
		// Terminal constructor: both children stay null, which is one of the conditions is_leaf
		// checks.
		this.index = index;
		high = null;
		low = null;
	}
	
	/*
	* Ein expliziter Konstruktur mit der Variablen, Low und High
	*/
	Node(int index, Node high, Node low){
		this.index = index;
		this.high = high;
		this.low = low;
	}
	/*
	* Schaut nach, ob ein Terminal Node vorliegt.
	*/
	boolean is_leaf(){
		// A node is a leaf only with both children null and index ONE or ZERO. Every recursive
		// walk relies on this, so an inner node must have two non-null children.
		if(high == null && low == null && (index == ONE || index == ZERO))
			return true;
		else
			return false;
	}
	/*
	* Setzt die Markierung dieses Knotens und aller Nachfolger zurueck.
	*/
	void unmark(){
		// Recurses into both children without checking mark, so a shared subgraph is visited once
		// for every path that reaches it.
		mark = false;
		if(!(is_leaf())){
			high.unmark();
			low.unmark();
		}
	}
	
	/*
	* Die beiden Kinder des Knotens.
	*/
	Node high;
	Node low;
	
	public int value(){
		return(index);
	}
	
	/*
	* Methode um einen Graph als Text sichtbar zu machen.
	*/
	public String toString(){
		String s;
		// Shared subgraphs are printed again on every path, so the text can grow much larger than
		// the graph.
		switch(index){
			case ZERO: s = "0"; break;
			case ONE: s = "1"; break;
			default: s = "(x[" + index + "]," + high + "," + low + ")";
		}
		return s;
	}

	public String getNodeName(){
		return "x" + index;
	}

	/*
	* Methode um zu zaehlen, bei welche stelle innerhalb des BDD der Index auftritt.
	* Dies wird verwendet um die X-Position der Knoten zu bestimmen.
	*/
	public void countIndex(){
		// Each distinct inner node is counted once, guarded by mark. Column 0 of varCount counts
		// the nodes that carry this index, and column 1 holds a copy used later as a countdown.
		// maxDepth grows only for the first node of an index, so it ends as the number of used
		// levels. Edge counting still runs on every revisit. The index must stay below 100, the
		// size of varCount.
		if(!is_leaf()){
			if(!mark){
				mark = true;
				if(varCount[index][0] == 0){ maxDepth++; maxNodeAndEdge++;}
				varCount[index][0]++;
				varCount[index][1]++;
			}
			maxNodeAndEdge++;
			high.countIndex();
			maxNodeAndEdge++;
			low.countIndex();
		}
	}
	
	/*
	* Methode die benutzt wird um alle Nodes und Kanten des BDDs zuzaehlen.
	*/
	public void countEdges(){
		// Unlike countIndex, maxDepth here grows once per distinct inner node, not once per level.
		// Leaves add one to maxNodeAndEdge on every visit.
		if(!(is_leaf())){
			if(!mark){
				mark = true;
				maxDepth++;
				maxNodeAndEdge++;
			}
			maxNodeAndEdge++;
			high.countEdges();
			maxNodeAndEdge++;
			low.countEdges();
		}
		else
			maxNodeAndEdge++;
	}
	
	/*
	* Eine Wrapper Methode um andere Methoden zu verpacken.
	*/
	public void countMaxNodeAndEdge(){
		// Unmarking first keeps marks from an earlier pass from skipping nodes. Unmarking
		// afterwards leaves the graph clean for the next pass.
		maxDepth = 0;
		maxNodeAndEdge = 0;
		unmark();
		countEdges();
		unmark();
	}
	
	/*
	* zaehlt die meisten Knoten die innerhalb eines BDDs auf einer Ebene auftreten
	* dies wird benutzt um die Benutzeroberflache ausgeglichen anzulegen.
	*/
	public int maxNodeCount(){	
		// Expects varCount to have been cleared by resetNodeCount. maxDepth is zeroed so
		// countIndex leaves the level count in it. Marks are cleared before returning.
		int maxIndex = 0;
		maxDepth = 0;
		countIndex();

		// Result is the largest number of nodes on any single level.
		for(int i = 1; i < 100; i++)
			if(maxIndex < Math.max(varCount[i][0], maxIndex)){
				maxIndex = Math.max(varCount[i][0], maxIndex);
			}
		unmark();
		return maxIndex;
	}

	/*
	* setzt alle Zählervariablen zurück, damit Durchlaufe Index-spezifisch sind.
	*/
	public void resetNodeCount(){
		// Starts at 1, so row 0 is never cleared here.
		for(int i = 1; i < 100; i++){
			varCount[i][0] = 0;
			varCount[i][1] = 0;
		}
	}

	/*
	* Zaehlt die unbenutzten Variablen vor der Position pos.
	* Deren Platz wird beim Zeichnen ausgelassen.
	*/
	public int trimSpace(int pos, Bdd beavis){
		// Counts sort positions before pos whose variable has no node, so empty levels take no
		// vertical space. Example: a node at position 4 with the variable at position 2 unused
		// gives offset 1, so it is drawn on row 4 - 1 - 1 = 2, counting rows from 0.
		int offset = 0;
		for(int i = 1; i < pos; i++){
			if(varCount[beavis.getVarOfPos(i)][0] == 0)
				offset++;
		}
		return offset;
	}

	public int printi(){
		return index;
	}
	
	/*
	* Prueft, ob der Punkt p auf der Strecke von from nach to liegt.
	*/
	public boolean checkCollision(Point from, Point to, double slope,
					double intercept, int width, Point p, boolean vert){

		// For a sloped line, lineX is the x of the line at height p.y, and p collides when it is
		// within width/2 of that x horizontally (width 40 gives 20) and inside the bounding box of
		// from and to. A vertical line only collides on an exact x match.
		int inXRange = 0;
		int inYRange = 0;
		int collision = 0;
		double lineX;

		if(!vert){
			lineX = (p.y - intercept) / slope;
			// ist p in +/- width/2 von der X-Range
			if((p.x - lineX) > -width/2 && (p.x - lineX) < width/2)
				collision = 1;
				if(from.x < to.x){
					if(p.x >= from.x && p.x <= to.x) inXRange = 1;
				}
				else{
					if(p.x <= from.x && p.x >= to.x) inXRange = 1;
				}
				if(from.y < to.y){
					if(p.y >= from.y && p.y <= to.y) inYRange = 1;
				}
				else{
					if(p.y <= from.y && p.y >= to.y) inYRange = 1;
				}
			if(inXRange == 1 && inYRange == 1 && collision == 1) return true;
		}
		else{
			if(from.y < to.y){
				if(p.x == from.x && p.y >= from.y && p.y <= to.y) collision = 1;
			}
			else
				if(p.x == from.x && p.y <= from.y && p.y >= to.y) collision = 1;
			if(collision == 1) return true;
		}
		return false;
	}

	/*
	* Diese Methode zeichnet die Linien sobald keine Kollision droht.
	*/
	public void drawLine(Graphics2D g, Point from, Point to, int width){
		
		// lineSegment holds the accepted route from the start, and unchecked holds targets still
		// to reach. Each time a table point blocks the current piece, a detour point is pushed in
		// front of the target and the check starts again.
		double slope = 0;
		double intercept = 0;
		ListIterator li = collisionTable.listIterator();
		LinkedList lineSegment = new LinkedList();
		LinkedList unchecked = new LinkedList();
		Point current = new Point();
		boolean vert = false;

		lineSegment.addLast(from);
		unchecked.addFirst(to);
		
		/*
		* Diese Schleife geht die Liste der Koordinaten in der CollisionTable
		* durch und berechnet, um Liniencruchungen zu vermeiden, eine Ausweichroute
		* sollte diese jedoch bereits besetzt sein.
		*/
		while(unchecked.size() > 0){

			Point from_ = (Point)lineSegment.getLast();
			Point to_ = (Point)unchecked.getFirst();

			// A vertical piece has no slope, so it takes the vert branch instead of dividing by
			// zero.
			if(to_.x - from_.x != 0){
				slope = (double)(to_.y - from_.y) / (to_.x - from_.x);
				intercept = from_.y - slope * from_.x;
				vert = false;
			}else 
				vert = true; // ist senkrecht
			boolean recalc = false;
			while(li.hasNext() && recalc == false){
			Point tablePnt = (Point)li.next();
			// The piece's own end points are in the table and would otherwise always collide.
			if((from_.x == tablePnt.x && from_.y == tablePnt.y) ||
			  (to_.x == tablePnt.x && to_.y == tablePnt.y)) continue;
			if(checkCollision(from_, to_, slope, intercept, width, tablePnt, vert)){
				// The detour point lies width to the right of the blocking point and moves on in
				// steps of 5 until it matches no table point. The inner scan restarts after every
				// shift.
				current.x = tablePnt.x + width;
				current.y = tablePnt.y;
				ListIterator li2 = collisionTable.listIterator();
				while(li2.hasNext()){
					Point tmpPnt = (Point)li2.next();
					if(current.x == tmpPnt.x && current.y == tmpPnt.y){
						current.x += 5;
						li2 = collisionTable.listIterator();
					}
				}
				unchecked.addFirst(new Point(current.x, current.y));
				li = collisionTable.listIterator();
				recalc = true;
			}
			}
			if(recalc == false){
				lineSegment.addLast(unchecked.removeFirst());
				// the next piece is checked against the whole table again
				li = collisionTable.listIterator();
			}
		}
		
		/*
		* Bei Ausweichpunkten wird eine Kurve (Spline) durch die Punkte gelegt.
		* Bei gestrichelten Linien wird in groesseren Schritten gezeichnet.
		*/
		if(lineSegment.size() > 2){
			// The min/max sentinels are replaced by the first point.
			int i = -1,
			fill = 0,
			minY = 999,
			maxY = -999;

			Spline s = new Spline(lineSegment.size() + 2, 0.0);
			while(lineSegment.size() > 0){
				minY = Math.min(((Point)lineSegment.getFirst()).y, minY);
				maxY = Math.max(((Point)lineSegment.getFirst()).y, maxY);
				// x is interpolated as a function of y, so the curve is drawn top to bottom in
				// steps of y. Every route point is added to the table so later lines avoid it.
				s.add(((Point)lineSegment.getFirst()).y,
				((Point)lineSegment.getFirst()).x, 1);
				fill = ((Point)lineSegment.getFirst()).y;
				collisionTable.addLast(lineSegment.removeFirst());
			}
			s.calcSpline(.1);
			int j0 = minY;
			int i0 = (int)s.get(j0);
			int graduation = 1;
			// Dashed low edges use 5-pixel steps, so the dash pattern still shows on the many
			// short pieces.
			if(isDashed()) graduation = 5;
			for(int y = minY + graduation; y <= maxY; y += graduation){
				int x = (int)s.get(y);
				g.drawLine(i0, j0, x, y);
				i0 = x;
				j0 = y;
			}
			g.drawLine(i0, j0, (int)s.get(maxY), maxY);
		}
		/*
		* Dies stellt einen Fall dar wenn es weniger als drei punkte gibt die 
		* gezeichnet werden sollen
		*/
		else{
			// No detour, so a straight line is drawn and both end points enter the table.
			g.drawLine(((Point)lineSegment.getFirst()).x,
				((Point)lineSegment.getFirst()).y,
				((Point)lineSegment.getLast()).x,
				((Point)lineSegment.getLast()).y);
			while(lineSegment.size() > 0)
				collisionTable.addLast(lineSegment.removeFirst());
		}
	}

	public void printCollisionTable(){
		ListIterator li = collisionTable.listIterator();
		Point tmpPnt;
		while(li.hasNext()){
		tmpPnt = (Point)li.next();
		}
	}
	
	/*
	* Die Collision Table erkennt die Punkte als Variablen. Diese sind
	* die Haltepunkte zwischen den Graphen.
	* @param beavis Bdd mit der Variablenordnung
	* @param monitorWidth, monitorHeight Groesse des Zeichenbereiches in Fenster
	*/
	public void fillCollisionTable(Bdd beavis, int monitorWidth, int monitorHeight){

		// Uses the same position formula as drawNode, so table entries match where nodes are drawn
		// later. Example: with width 680 and 3 nodes on a level, the nodes land at x = 140, 340
		// and 540 as column 1 counts down 3, 2, 1. A single node is centered. Each level is
		// (height - 80) / maxDepth apart, starting at y 40. The countdown is used up here, so
		// maxNodeCount must run again before drawNode.
		if(!mark){
			mark = true;
			int offset = trimSpace(beavis.getSortPos(index), beavis);
			int x, y;
			if(varCount[index][0] == 1)
				x = (monitorWidth / 2);
			else
				x = 40 + ((varCount[index][0] - varCount[index][1])
					* ((monitorWidth - 80) / varCount[index][0]))
					+ ((monitorWidth - 80) / (2 * varCount[index][0]));
			y = 40 + ((monitorHeight - 80) / maxDepth) *
				(beavis.getSortPos(index) - offset - 1);
			posX = x;
			posY = y;
			varCount[index][1]--;
			if(!high.is_leaf()){
				int offset2 = trimSpace(beavis.getSortPos(high.index), beavis);
				if(!high.mark){
					int x2, y2;
					if(varCount[high.index][0] == 1)
						x2 = (monitorWidth / 2);
					else
						x2 = 40 + ((varCount[high.index][0] - varCount[high.index][1])
						* ((monitorWidth - 80) / varCount[high.index][0]))
						+ ((monitorWidth - 80) / (2 * varCount[high.index][0]));
					y2 = 40 + ((monitorHeight - 80) / maxDepth) *
						(beavis.getSortPos(high.index) - offset2 - 1);
					collisionTable.addLast(new Point(x2, y2));
				}
				high.fillCollisionTable(beavis, monitorWidth, monitorHeight);
			}
			if(!low.is_leaf()){
				int offset2 = trimSpace(beavis.getSortPos(low.index), beavis);
				if(!low.mark){
					int x2, y2;
					if(varCount[low.index][0] == 1)
						x2 = (monitorWidth / 2);
					else
						x2 = 40 + ((varCount[low.index][0] - varCount[low.index][1])
						* ((monitorWidth - 80) / varCount[low.index][0]))
						+ ((monitorWidth - 80) / (2 * varCount[low.index][0]));
					y2 = 40 + ((monitorHeight - 80) / maxDepth) *
						(beavis.getSortPos(low.index) - offset2 - 1);
					collisionTable.addLast(new Point(x2, y2));
				}
				low.fillCollisionTable(beavis, monitorWidth, monitorHeight);
			}
		}
	}
		
	/*
	* Hier wird der eigentlichen Graph gezeichnet mit allen Linien und
	* Herausforderungen.
	*/
	public void drawNode(Node n, Graphics2D g, Bdd beavis, int w, int h,
	int max, int itStep, boolean autoRun, int abortPnt, Color abortCol){
		// stepNumber numbers the animation steps. With autoRun, only parts whose step is at most
		// itStep are drawn, and a node or edge reached at abortPnt is colored abortCol. An edge
		// into a terminal counts as two steps.
		boolean preventDraw = false;
		stepNumber++;
		Color drawCol = Color.white;

		if(stepNumber <= itStep) preventDraw = true;
		if(stepNumber == abortPnt) drawCol = abortCol;
		if(!mark){
			mark = true;
			int n_offset = trimSpace(beavis.getSortPos(index), beavis);
			int nx, ny;
			if(varCount[index][0] == 1)
				nx = (w / 2);
			else
				nx = 40 + ((varCount[index][0] - varCount[index][1])
					* ((w - 80) / varCount[index][0]))
					+ ((w - 80) / (2 * varCount[index][0]));
			ny = 40 + ((h - 80) / maxDepth) * 
				(beavis.getSortPos(index) - n_offset - 1);

			// wir speichern wo wir waren damit wir wissen wo es weitergeht.
			posX = nx;
			posY = ny;
			varCount[index][1]--;
			// durchgezogene Linie fuer die High-Kante.
			setStroke(g, false);
			/*
			* Zeichnet die Linie vom Knoten zu seinem High-Kind.
			*/
			if(!high.is_leaf()){
				stepNumber++;
				int offset = trimSpace(beavis.getSortPos(high.index), beavis);
				int ix, iy;
				// Kind bereits positioniert: Linie zu seiner gespeicherten Position
				if(high.mark){
					// A marked child already has a stored position, so the line goes there.
					if(stepNumber <= itStep || autoRun == false)
					drawLine(g, new Point(nx,ny), new Point(high.posX, high.posY),
					40);
				}else{
					if(varCount[high.index][0] == 1)
						ix = (w / 2);
					else
						ix = 40 + ((varCount[high.index][0] - varCount[high.index][1])
							* ((w - 80) / varCount[high.index][0]))
							+ ((w - 80) / (2 * varCount[high.index][0]));
					iy = 40 + ((h - 80) / maxDepth) *
							(beavis.getSortPos(high.index) - offset -1);
					if(stepNumber <= itStep || autoRun == false)
					drawLine(g,new Point(nx, ny), new Point(ix, iy), 40);
				}
				high.drawNode(high, g, beavis, w, h, max, itStep, autoRun, abortPnt, abortCol);
			}else{
				// hier wird geprueft zu welchem Terminal die Linie fuehrt.
				if(high.index == ONE){
					stepNumber+=2;
					if(stepNumber <= itStep || autoRun == false){
						drawLine(g, new Point(nx,ny), new Point(w / 3, h - 20), 40);
						if(autoRun) drawOneLeaf = true;
					}
				}else{
					stepNumber+=2;
					if(stepNumber <= itStep || autoRun == false){
						drawLine(g, new Point(nx,ny), new Point(2 * w / 3, h - 20), 40);
						if(autoRun) drawZeroLeaf = true;
					}
				}
			}
			// Die Low-Kante wird gestrichelt gezeichnet.
			setStroke(g, true);
			if(stepNumber == itStep) preventDraw = true;
			if(!low.is_leaf()){
				stepNumber++;
				int offset = trimSpace(beavis.getSortPos(low.index), beavis);
				int ix, iy;
				if(low.mark){
					if(stepNumber <= itStep || autoRun == false)
					drawLine(g, new Point(nx,ny), new Point(low.posX, low.posY), 40);
				}else{
					if(varCount[low.index][0] == 1)
						ix = (w / 2);
					else
						ix = 40 + ((varCount[low.index][0] - varCount[low.index][1])
							* ((w - 80) / varCount[low.index][0]))
							+ ((w - 80) / (2 * varCount[low.index][0]));
					iy = 40 + ((h - 80) / maxDepth) *
							(beavis.getSortPos(low.index) - offset -1);
					if(stepNumber <= itStep || autoRun == false)
					drawLine(g,new Point(nx, ny), new Point(ix, iy), 40);
				}
				low.drawNode(low, g, beavis, w, h, max, itStep, autoRun, abortPnt, abortCol);
			}else{
				if(low.index == ONE){
					stepNumber+=2;
					if(stepNumber <= itStep || autoRun == false){
						drawLine(g, new Point(nx,ny), new Point(w / 3, h - 20), 40);
						if(autoRun) drawOneLeaf = true;
					}
				}else{
					stepNumber+=2;
					if(stepNumber <= itStep || autoRun == false){
						drawLine(g, new Point(nx,ny), new Point(2 * w / 3, h - 20), 40);
						if(autoRun) drawZeroLeaf = true;
					}
				}
			}
		}else{
			if(!high.is_leaf()){
				if(high.mark) stepNumber++;
				high.drawNode(high, g, beavis, w, h, max, itStep, autoRun, abortPnt, abortCol);
			}else{
				stepNumber+=2;
			}
			if(!low.is_leaf()){
				if(low.mark) stepNumber++;
				low.drawNode(low, g, beavis, w, h, max, itStep, autoRun, abortPnt, abortCol);
			}else{
				stepNumber+=2;
			}
		}
		/*
		* Zeichnet einen ovalen Knoten mit der Breite 30 und der Hoehe 20.
		*/
		if(preventDraw || !autoRun){
			setStroke(g, false);
			g.setColor(drawCol);
			// zeichnet ein gefuelltes oval.
			g.fillOval(posX - 15, posY - 10, 30, 20);
			g.setColor(Color.black);
			// zeichnet eine Umrandung.
			g.drawOval(posX - 15, posY - 10, 30, 20);
			// Variablenname
			g.drawString("x" + index,
							posX - 8, posY + 5);
		}
	}

	/*
	* Zeichnet den Codetext, den ganzen BDD Graphen und die beiden Terminale.
	*/
	public void drawGraph(Graphics2D g, Bdd beavis, int w, int h, String code,
							int itStep, boolean autoRun, int abortPnt, Color col){
		// These are static and shared by every node, so each frame starts from zero.
		drawZeroLeaf = false; drawOneLeaf = false; stepNumber = 0;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	// leert die Tabelle der belegten Punkte.
		collisionTable.clear();
		// Positionen aller Knoten vorab in die Collision Table eintragen.
		if(!(is_leaf())){
			// Order matters: clear marks, clear counts, count levels, then fill the table.
			// maxDepth is at least 1 here because the root is not a leaf.
			unmark();
			Node.maxDepth = 0;
			resetNodeCount();
			maxNodeCount();
			fillCollisionTable(beavis, w, h);
		}
		// wir ziehen wieder die Markierung.
		unmark();
		g.setFont(new Font("monospaced", Font.BOLD, 10));
		g.setColor(Color.black);
		int prev = 0;
		int next = 0;
		int ysize = 10;
		int xsize = 15;
		// Der Algoritmus fuer die Zeilenumbrueche.
		next = code.indexOf("\n", prev);
			while(next != -1){
				g.drawString(code.substring(prev, next), xsize, ysize);
				ysize += 10;
				prev = next + 1;
				next = code.indexOf("\n", prev);
			}
			g.drawString(code.substring(prev, code.length()), xsize, ysize);

			g.setFont(new Font("monospaced", Font.BOLD, 12));
			if(!(is_leaf())){
				Node.maxDepth = 0;
				resetNodeCount();
				int max = maxNodeCount();
				// Pfeil zum Wurzelknoten
				g.drawLine(w / 2, 11, w / 2, 29);
				g.drawLine((w / 2) - 4, 22, w/2,29);
				g.drawLine((w / 2) + 4, 22, w/2,29);

				drawNode(this, g, beavis, w, h, max, itStep, autoRun, abortPnt, col);
				g.setColor(Color.white);
				// White boxes cover the line ends at the terminals before the boxes are outlined.
				g.fillRect(w / 3 - 15, h - 24, 30, 15);
				g.fillRect(2 * w / 3 - 15, h - 24, 30, 15);
				g.setColor(Color.black);

				if(autoRun) {
					if(drawZeroLeaf){
						g.drawRect(2 * w / 3 - 15, h - 24, 30, 15);
						g.drawString("0", 2 * w / 3 - 4, h - 10);
					}
					if(drawOneLeaf){
						g.drawRect(w / 3 - 15, h - 24, 30, 15);
						g.drawString("1", w / 3 - 4, h - 10);
					}
				}else{
					g.drawRect(w / 3 - 15, h - 24, 30, 15);
					g.drawRect(2 * w / 3 - 15, h - 24, 30, 15);

					g.drawString("1", w / 3 - 4, h - 10);
					g.drawString("0", 2 * w / 3 - 4, h - 10);
				}
			}else{
				g.setColor(Color.black);
				g.drawRect(w / 2 - 15, h / 2 - 15, 30, 15);
				g.drawString(toString(), w / 2 - 3, h / 2 - 3);
			}
	}

	/*
	* Diese Methode wird gebraucht um die Linien
	* zu setzen. Je nachdem ob sie unterbrochen
	* oder gleich durchgehend gezeichnet werden.
	*/
	public void setStroke(Graphics2D g, boolean flag){
		if(flag){
			float[] dash = { 2 };
			bs = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,
								10, dash, 0);
			g.setStroke(bs);
		}else{
			bs = new BasicStroke();
			g.setStroke(bs);
		}
	}

	/*
	* Eine Methode um abzufragen wie die Linie gerade gezeichnet wurde.
	* unterbrochen/gebrochen.
	*/
	public boolean isDashed(){
		if(bs.hashCode() == 698351616) return true;
		return false;
	}
}
