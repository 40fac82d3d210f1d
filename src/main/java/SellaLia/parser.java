package SellaLia;

import java.util.Stack;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

public class parser extends lr_parser {
/** Default constructor. */

  public parser() {super();}

  /** Constructor which sets the default scanner. */
  public parser(Scanner s, Bdd aMyBdd, formulaTree aSyntaxTree) {super(s);this.myBdd=aMyBdd;this.syntaxTree=aSyntaxTree;}

/* Production table. */
  protected static final short _production_table[][] = 
	lr_parser.unpackFromStrings(new String[] {
	"" });

  /** Access to production table. */
  public short[][] production_table() {return _production_table;}

  /** Parse-action table. */
  protected static final short[][] _action_table = 
	lr_parser.unpackFromStrings(new String[] {
	"" });

  /** Access to parse-action table. */
  public short[][] action_table() {return _action_table;}

  /** <code>reduce_goto</code> table. */
  protected static final short[][] _reduce_table = 
	lr_parser.unpackFromStrings(new String[] {
	"" });

  /** Access to <code>reduce_goto</code> table. */
  public short[][] reduce_table() {return _reduce_table;}
  
  /** Instance of action encapsulation class. */
  protected CUP$parser$actions action_obj;
  
  /** Action encapsulation object initializer. */
  protected void init_actions()
    {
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
	Bdd myBdd;
	formulaTree syntaxTree;

}
