/*
 * Numbers the terminal symbols of the formula grammar for the parser tables and actions;
 * parser.operation reuses the operator values as its op codes, and EOF 0 and error 1 match
 * parser's EOF_sym and error_sym.
 */
package SellaLia;

public class sym {
/* terminals */
  public static final int XOR = 15;
  public static final int NUMBER = 16;
  public static final int SEMI = 2;
  public static final int EQUAL = 14;
  public static final int RIMPL = 12;
  public static final int NRIMPL = 8;
  public static final int EOF = 0;
  public static final int PLUS = 4;
  public static final int NPLUS = 10;
  public static final int error = 1;
  public static final int RPAREN = 7;
  public static final int NTIMES = 11;
  public static final int TIMES = 5;
  public static final int NEG = 3;
  public static final int LPAREN = 6;
  public static final int LIMPL = 13;
  public static final int NLIMPL = 9;
}
