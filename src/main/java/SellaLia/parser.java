/*
 * Parses semicolon-separated Boolean formulas with the table-driven LR machinery of java_cup's
 * lr_parser and evaluates them while parsing. Each reduction runs one case of the inner actions
 * class: a NUMBER becomes a Bdd node index through operand, and each operator calls operation,
 * which combines the operands in myBdd, stores the result in a temp slot and records a node in the
 * derivation tree. The value of every expr symbol is that Integer index, so an operator reads its
 * operands' indices straight off the parse stack. The parser must be built with the three-argument
 * constructor so that myBdd and syntaxTree are set before parsing.
 */
package SellaLia;

import java.util.Stack;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

public class parser extends lr_parser {

 /**
  * Names sym as the class whose constants number the terminals used by the tables and actions.
  */
 public final Class getSymbolContainer() {
    return sym.class;
}
/** Default constructor. */

  public parser() {super();}

  /** Constructor which sets the default scanner. */
  public parser(Scanner s, Bdd aMyBdd, formulaTree aSyntaxTree) {super(s);this.myBdd=aMyBdd;this.syntaxTree=aSyntaxTree;}

/* Production table. */
  protected static final short _production_table[][] = 
	lr_parser.unpackFromStrings(new String[] {
	"\000\020\000\002\002\005\000\002\002\004\000\002\002" +
	"\004\000\002\003\005\000\002\003\005\000\002\003\005" +
	"\000\002\003\005\000\002\003\005\000\002\003\005\000" +
	"\002\003\005\000\002\003\005\000\002\003\005\000\002" +
	"\003\005\000\002\003\004\000\002\003\005\000\002\003" +
	"\003" });

  /** Access to production table. */
  public short[][] production_table() {return _production_table;}

  /** Parse-action table. */
  protected static final short[][] _action_table = 
	lr_parser.unpackFromStrings(new String[] {
	"\000\041\000\010\005\006\010\010\022\005\001\002\000" +
	"\012\002\042\005\006\010\010\022\005\001\002\000\032" +
	"\004\ufff2\006\ufff2\007\ufff2\011\ufff2\012\ufff2\013\ufff2\014" +
	"\ufff2\015\ufff2\016\ufff2\017\ufff2\020\ufff2\021\ufff2\001\002" +
	"\000\010\005\006\010\010\022\005\001\002\000\030\004" +
	"\037\006\016\007\022\012\013\013\024\014\017\015\021" +
	"\016\015\017\023\020\014\021\012\001\002\000\010\005" +
	"\006\010\010\022\005\001\002\000\030\006\016\007\022" +
	"\011\020\012\013\013\024\014\017\015\021\016\015\017" +
	"\023\020\014\021\012\001\002\000\010\005\006\010\010" +
	"\022\005\001\002\000\010\005\006\010\010\022\005\001" +
	"\002\000\010\005\006\010\010\022\005\001\002\000\010" +
	"\005\006\010\010\022\005\001\002\000\010\005\006\010" +
	"\010\022\005\001\002\000\010\005\006\010\010\022\005" +
	"\001\002\000\032\004\ufff3\006\ufff3\007\ufff3\011\ufff3\012" +
	"\ufff3\013\ufff3\014\ufff3\015\ufff3\016\ufff3\017\ufff3\020\ufff3" +
	"\021\ufff3\001\002\000\010\005\006\010\010\022\005\001" +
	"\002\000\010\005\006\010\010\022\005\001\002\000\010" +
	"\005\006\010\010\022\005\001\002\000\010\005\006\010" +
	"\010\022\005\001\002\000\032\004\ufff7\006\016\007\022" +
	"\011\ufff7\012\013\013\024\014\017\015\021\016\015\017" +
	"\023\020\ufff7\021\012\001\002\000\032\004\ufff8\006\016" +
	"\007\022\011\ufff8\012\013\013\024\014\017\015\021\016" +
	"\015\017\023\020\ufff8\021\012\001\002\000\032\004\ufffc" +
	"\006\ufffc\007\ufffc\011\ufffc\012\ufffc\013\ufffc\014\ufffc\015" +
	"\ufffc\016\ufffc\017\ufffc\020\ufffc\021\ufffc\001\002\000\032" +
	"\004\ufffb\006\ufffb\007\ufffb\011\ufffb\012\ufffb\013\ufffb\014" +
	"\ufffb\015\ufffb\016\ufffb\017\ufffb\020\ufffb\021\ufffb\001\002" +
	"\000\032\004\ufffd\006\ufffd\007\022\011\ufffd\012\ufffd\013" +
	"\ufffd\014\ufffd\015\021\016\ufffd\017\ufffd\020\ufffd\021\ufffd" +
	"\001\002\000\032\004\ufffe\006\ufffe\007\022\011\ufffe\012" +
	"\ufffe\013\ufffe\014\ufffe\015\021\016\ufffe\017\ufffe\020\ufffe" +
	"\021\ufffe\001\002\000\032\004\ufffa\006\016\007\022\011" +
	"\ufffa\012\013\013\024\014\017\015\021\016\015\017\023" +
	"\020\ufffa\021\012\001\002\000\032\004\ufff5\006\016\007" +
	"\022\011\ufff5\012\013\013\024\014\017\015\021\016\015" +
	"\017\023\020\ufff5\021\012\001\002\000\032\004\ufff9\006" +
	"\016\007\022\011\ufff9\012\013\013\024\014\017\015\021" +
	"\016\015\017\023\020\ufff9\021\012\001\002\000\032\004" +
	"\ufff6\006\ufff6\007\022\011\ufff6\012\ufff6\013\ufff6\014\ufff6" +
	"\015\021\016\ufff6\017\ufff6\020\ufff6\021\ufff6\001\002\000" +
	"\012\002\uffff\005\uffff\010\uffff\022\uffff\001\002\000\032" +
	"\004\ufff4\006\ufff4\007\ufff4\011\ufff4\012\ufff4\013\ufff4\014" +
	"\ufff4\015\ufff4\016\ufff4\017\ufff4\020\ufff4\021\ufff4\001\002" +
	"\000\030\004\043\006\016\007\022\012\013\013\024\014" +
	"\017\015\021\016\015\017\023\020\014\021\012\001\002" +
	"\000\004\002\000\001\002\000\012\002\001\005\001\010" +
	"\001\022\001\001\002" });

  /** Access to parse-action table. */
  public short[][] action_table() {return _action_table;}

  /** <code>reduce_goto</code> table. */
  protected static final short[][] _reduce_table = 
	lr_parser.unpackFromStrings(new String[] {
	"\000\041\000\006\002\003\003\006\001\001\000\004\003" +
	"\040\001\001\000\002\001\001\000\004\003\037\001\001" +
	"\000\002\001\001\000\004\003\010\001\001\000\002\001" +
	"\001\000\004\003\035\001\001\000\004\003\034\001\001" +
	"\000\004\003\033\001\001\000\004\003\032\001\001\000" +
	"\004\003\031\001\001\000\004\003\030\001\001\000\002" +
	"\001\001\000\004\003\027\001\001\000\004\003\026\001" +
	"\001\000\004\003\025\001\001\000\004\003\024\001\001" +
	"\000\002\001\001\000\002\001\001\000\002\001\001\000" +
	"\002\001\001\000\002\001\001\000\002\001\001\000\002" +
	"\001\001\000\002\001\001\000\002\001\001\000\002\001" +
	"\001\000\002\001\001\000\002\001\001\000\002\001\001" +
	"\000\002\001\001\000\002\001\001" });

  /** Access to <code>reduce_goto</code> table. */
  public short[][] reduce_table() {return _reduce_table;}
  
  /** Instance of action encapsulation class. */
  protected CUP$parser$actions action_obj;
  
  /** Action encapsulation object initializer. */
  protected void init_actions()
    {
      // lr_parser's parse calls init_actions before reading input, so action_obj is set before
      // do_action runs; it is tied to this parser to reach operand and operation.
      action_obj = new CUP$parser$actions(this);
    }

  /** Invoke a user supplied parse action. */
  @SuppressWarnings("unchecked")
  public Symbol do_action(
    int                        act_num,
    lr_parser                  parser,
    Stack                      stack,
    int                        top)
    throws java.lang.Exception
  {
    /* call code in generated class */
    return action_obj.CUP$parser$do_action(act_num, parser, stack, top);
  }

  /** Indicates start state. */
  public int start_state() {return 0;}
  /** Indicates start production. */
  public int start_production() {return 1;}

  /** <code>EOF</code> Symbol index. */
  public int EOF_sym() {return 0;}

  /** <code>error</code> Symbol index. */
  public int error_sym() {return 1;}

  /** User initialization code. */
  public void user_init() throws java.lang.Exception
    {
    }
	/**
	 * Set only by the three-argument constructor; operand and operation use both fields on every
	 * reduction, so that constructor is required.
	 */
	Bdd myBdd;
	/**
	 * Receives a node for each operator; constant leaves go straight into the static
	 * formulaTree.rootNodeList instead.
	 */
	formulaTree syntaxTree;

	// An operand's value is its index in myBdd's node buffer: a variable's own index, or for a
	// constant (-1 is 1, -2 is 0) a temp slot holding Bdd.ONE or Bdd.ZERO, with a leaf for the
	// derivation tree.
	int operand(int n) {
		// A variable index is passed on unchanged and adds nothing to the tree here.
		if (n >= 0) return n;
		// Any negative value other than Bdd.VONE is taken as the constant 0.
		int id = myBdd.PutTempNode(n == Bdd.VONE ? Bdd.ONE : Bdd.ZERO);
		// The leaf goes into the shared list under its temp id so a later operator can take it as
		// a child. Its step -1 never equals a step from operation, which is a list size and so at
		// least 0.
		formulaTree.rootNodeList.add(new formulaNode(id, n == Bdd.VONE ? "1" : "0", null, null, -1, false));
		// The temp id, not the constant code, is returned, so operators see an ordinary Bdd index.
		return id;
	}

	// Applies the operator op to the operands left and right (right is unused for NEG), stores the
	// result in a temp slot and adds it to the derivation tree. Its step number is the index in
	// the history of the first entry that the outermost ite call records.
	int operation(int op, int left, int right, String text) {
		// Read before the Bdd call below, since that call adds the history entries this number
		// must point at; read afterwards it would point past them.
		int stepNumber = SellaLia_2.historyList.size();
		Node f = myBdd.GetNode(left);
		// For NEG both operands are the same index, so g is just f again and Not does not use it.
		Node g = myBdd.GetNode(right);
		Node result;
		// Each binary operator code maps to one Bdd method; any other code, which among the
		// actions is only sym.NEG, falls to Not.
		switch (op) {
		case sym.PLUS:   result = myBdd.Or(f, g); break;
		case sym.NPLUS:  result = myBdd.NotOr(f, g); break;
		case sym.TIMES:  result = myBdd.And(f, g); break;
		case sym.NTIMES: result = myBdd.NotAnd(f, g); break;
		case sym.RIMPL:  result = myBdd.Impl(f, g); break;
		case sym.NRIMPL: result = myBdd.NotImpl(f, g); break;
		case sym.LIMPL:  result = myBdd.BackImpl(f, g); break;
		case sym.NLIMPL: result = myBdd.NotBackImpl(f, g); break;
		case sym.XOR:    result = myBdd.Xor(f, g); break;
		case sym.EQUAL:  result = myBdd.Equiv(f, g); break;
		default:         result = myBdd.Not(f);
		}
		// The returned temp id becomes the value of the reduced expr, so an enclosing operator
		// finds both the Bdd result and its subtree by it.
		int id = myBdd.PutTempNode(result);
		// The last flag makes newFormulaNode build a one-child negation node and skip right.
		syntaxTree.newFormulaNode(myBdd, left, right, id, text, stepNumber, op == sym.NEG);
		return id;
	}

/** Cup generated class to encapsulate user supplied action code.*/
@SuppressWarnings({"rawtypes", "unchecked", "unused"})
class CUP$parser$actions {
  // The enclosing parser, used for operand, operation and the symbol factory.
  private final parser parser;

  /** Constructor */
  CUP$parser$actions(parser parser) {
    this.parser = parser;
  }

  /** Method 0 with the actual generated action code for actions 0 to 300. */
  public final java_cup.runtime.Symbol CUP$parser$do_action_part00000000(
    int                        CUP$parser$act_num,
    java_cup.runtime.lr_parser CUP$parser$parser,
    java.util.Stack            CUP$parser$stack,
    int                        CUP$parser$top)
    throws java.lang.Exception
    {
      /* Symbol object for return from actions */
      java_cup.runtime.Symbol CUP$parser$result;

      /* select the action based on the action number */
      switch (CUP$parser$act_num)
        {
          /*. . . . . . . . . . . . . . . . . . . .*/
          case 0: // formulas ::= formulas expr SEMI 
            {
              // A formula's work is already done by the reductions inside it, so the list of
              // formulas carries no value.
              Object RESULT =null;

              // Symbol id 0 is the formulas nonterminal; its span runs from the first right-side
              // symbol at top-2 to the SEMI on top.
              CUP$parser$result = parser.getSymbolFactory().newSymbol("formulas",0, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          // Returning the symbol lets lr_parser push it and look up the next state in the reduce
          // table.
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 1: // $START ::= formulas EOF 
            {
              Object RESULT =null;
		// EOF is on top, so the formulas symbol sits one below it at top-1.
		int start_valleft = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
		int start_valright = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
		// This value is null, since cases 0 and 2 never set one.
		Object start_val = (Object)((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
		RESULT = start_val;
              CUP$parser$result = parser.getSymbolFactory().newSymbol("$START",0, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          /* ACCEPT */
          CUP$parser$parser.done_parsing();
          // The call to done_parsing above makes lr_parser stop its parse loop and accept.
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 2: // formulas ::= expr SEMI 
            {
              // The first formula; later ones are added by case 0, so the input must hold at least
              // one formula ended by SEMI.
              Object RESULT =null;

              CUP$parser$result = parser.getSymbolFactory().newSymbol("formulas",0, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 3: // expr ::= expr PLUS expr 
            {
              Integer RESULT =null;
		// In a three-symbol right side the left operand is at top-2 and the right one on top;
		// their values are Bdd node indices from earlier reductions.
		int aleft = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
		int aright = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
		// The cast to Integer relies on every expr reduction storing an Integer index as its
		// value.
		Integer a = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
		int bleft = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).left;
		int bright = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).right;
		Integer b = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.peek()).value;
		 // Example: for a plus between two variables, the NUMBER reductions yield their indices,
		 // and this call returns a new temp id holding their Or; the text "+" labels the tree
		 // node.
		 RESULT = parser.operation(sym.PLUS, a, b, "+"); 
              // Symbol id 1 is expr; its span runs from the left operand to the right one.
              CUP$parser$result = parser.getSymbolFactory().newSymbol("expr",1, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 4: // expr ::= expr NPLUS expr 
            {
              Integer RESULT =null;
		int aleft = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
		int aright = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
		// Every binary operator below uses the same stack layout as case 3.
		Integer a = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
		int bleft = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).left;
		int bright = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).right;
		Integer b = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.peek()).value;
		 // NPLUS is computed by Bdd.NotOr and shown as "!+" in the tree.
		 RESULT = parser.operation(sym.NPLUS, a, b, "!+"); 
              CUP$parser$result = parser.getSymbolFactory().newSymbol("expr",1, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 5: // expr ::= expr TIMES expr 
            {
              Integer RESULT =null;
		int aleft = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
		int aright = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
		Integer a = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
		int bleft = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).left;
		int bright = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).right;
		Integer b = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.peek()).value;
		 // TIMES maps to Bdd.And in operation; the label "*" is what paintNode draws in the node's
		 // oval.
		 RESULT = parser.operation(sym.TIMES, a, b, "*"); 
              CUP$parser$result = parser.getSymbolFactory().newSymbol("expr",1, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 6: // expr ::= expr NTIMES expr 
            {
              Integer RESULT =null;
		int aleft = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
		int aright = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
		Integer a = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
		int bleft = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).left;
		int bright = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).right;
		Integer b = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.peek()).value;
		 // NTIMES goes to Bdd.NotAnd and is labelled "!*".
		 RESULT = parser.operation(sym.NTIMES, a, b, "!*"); 
              CUP$parser$result = parser.getSymbolFactory().newSymbol("expr",1, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 7: // expr ::= expr RIMPL expr 
            {
              Integer RESULT =null;
		int aleft = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
		int aright = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
		Integer a = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
		int bleft = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).left;
		int bright = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).right;
		Integer b = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.peek()).value;
		 // RIMPL calls Bdd.Impl with a as f and b as g, so operand order matters here, unlike for
		 // the symmetric operators.
		 RESULT = parser.operation(sym.RIMPL, a, b, "=>"); 
              CUP$parser$result = parser.getSymbolFactory().newSymbol("expr",1, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 8: // expr ::= expr NRIMPL expr 
            {
              Integer RESULT =null;
		int aleft = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
		int aright = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
		Integer a = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
		int bleft = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).left;
		int bright = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).right;
		Integer b = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.peek()).value;
		 // NRIMPL goes to Bdd.NotImpl and is labelled "!=>".
		 RESULT = parser.operation(sym.NRIMPL, a, b, "!=>"); 
              CUP$parser$result = parser.getSymbolFactory().newSymbol("expr",1, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 9: // expr ::= expr LIMPL expr 
            {
              Integer RESULT =null;
		int aleft = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
		int aright = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
		Integer a = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
		int bleft = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).left;
		int bright = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).right;
		Integer b = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.peek()).value;
		 // LIMPL calls Bdd.BackImpl, still with a as f and b as g; its label is "<=".
		 RESULT = parser.operation(sym.LIMPL, a, b, "<="); 
              CUP$parser$result = parser.getSymbolFactory().newSymbol("expr",1, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 10: // expr ::= expr NLIMPL expr 
            {
              Integer RESULT =null;
		int aleft = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
		int aright = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
		Integer a = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
		int bleft = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).left;
		int bright = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).right;
		Integer b = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.peek()).value;
		 // NLIMPL goes to Bdd.NotBackImpl, labelled "!<=".
		 RESULT = parser.operation(sym.NLIMPL, a, b, "!<="); 
              CUP$parser$result = parser.getSymbolFactory().newSymbol("expr",1, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 11: // expr ::= expr XOR expr 
            {
              Integer RESULT =null;
		int aleft = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
		int aright = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
		Integer a = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
		int bleft = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).left;
		int bright = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).right;
		Integer b = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.peek()).value;
		 // XOR goes to Bdd.Xor; its label "(+)" keeps it apart from the "+" of PLUS in the tree.
		 RESULT = parser.operation(sym.XOR, a, b, "(+)"); 
              CUP$parser$result = parser.getSymbolFactory().newSymbol("expr",1, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 12: // expr ::= expr EQUAL expr 
            {
              Integer RESULT =null;
		int aleft = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).left;
		int aright = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)).right;
		Integer a = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-2)).value;
		int bleft = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).left;
		int bright = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).right;
		Integer b = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.peek()).value;
		 // EQUAL goes to Bdd.Equiv and is labelled "==".
		 RESULT = parser.operation(sym.EQUAL, a, b, "=="); 
              CUP$parser$result = parser.getSymbolFactory().newSymbol("expr",1, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 13: // expr ::= NEG expr 
            {
              Integer RESULT =null;
		int aleft = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).left;
		int aright = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).right;
		// The operand is on top, with the NEG token below it at top-1.
		Integer a = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.peek()).value;
		 // The operand is passed twice because operation reads a right index for every operator;
		 // with sym.NEG only the left one is used.
		 RESULT = parser.operation(sym.NEG, a, a, "!"); 
              // The new symbol spans from the NEG token at top-1 to the operand.
              CUP$parser$result = parser.getSymbolFactory().newSymbol("expr",1, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 14: // expr ::= LPAREN expr RPAREN 
            {
              Integer RESULT =null;
		int aleft = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).left;
		int aright = ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-1)).right;
		// The inner expr sits between the parentheses at top-1.
		Integer a = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.elementAt(CUP$parser$top-1)).value;
		 // Parentheses only pass the index through, so they add no Bdd node and no tree node.
		 RESULT = a; 
              // The span covers both parentheses, from top-2 to top.
              CUP$parser$result = parser.getSymbolFactory().newSymbol("expr",1, ((java_cup.runtime.Symbol)CUP$parser$stack.elementAt(CUP$parser$top-2)), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          return CUP$parser$result;

          /*. . . . . . . . . . . . . . . . . . . .*/
          case 15: // expr ::= NUMBER 
            {
              Integer RESULT =null;
		int nleft = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).left;
		int nright = ((java_cup.runtime.Symbol)CUP$parser$stack.peek()).right;
		Integer n = (Integer)((java_cup.runtime.Symbol) CUP$parser$stack.peek()).value;
		 // operand turns the token into an index; a constant gets its own temp slot and leaf at
		 // this point, before any operator uses it.
		 RESULT = parser.operand(n); 
              // A single-symbol right side, so the top symbol gives both ends of the span.
              CUP$parser$result = parser.getSymbolFactory().newSymbol("expr",1, ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), ((java_cup.runtime.Symbol)CUP$parser$stack.peek()), RESULT);
            }
          return CUP$parser$result;

          /* . . . . . .*/
          default:
            // Only action numbers 0 to 15, one per production, are handled; any other number from
            // the tables ends the parse with this exception.
            throw new Exception(
               "Invalid action number "+CUP$parser$act_num+"found in internal parse table");

        }
    } /* end of method */

  /** Method splitting the generated action code into several parts. */
  public final java_cup.runtime.Symbol CUP$parser$do_action(
    int                        CUP$parser$act_num,
    java_cup.runtime.lr_parser CUP$parser$parser,
    java.util.Stack            CUP$parser$stack,
    int                        CUP$parser$top)
    throws java.lang.Exception
    {
              // All actions fit in one part, so every call goes to the single part method.
              return CUP$parser$do_action_part00000000(
                               CUP$parser$act_num,
                               CUP$parser$parser,
                               CUP$parser$stack,
                               CUP$parser$top);
    }
}

}
