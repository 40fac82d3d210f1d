/*
 * Splits text from a Reader or InputStream into java_cup Symbols using a table-driven automaton.
 * next_token feeds characters from yy_advance through yy_cmap, yy_rmap and yy_nxt, remembers the
 * last accepting state and where its lexeme ends, and on the first failed transition rewinds to
 * that mark and runs the matching case. The indices yy_buffer_start, yy_buffer_end and
 * yy_buffer_index bracket the lexeme and are shared by all the helpers. next_token returns null at
 * end of input.
 */
package SellaLia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;

class Yylex implements java_cup.runtime.Scanner { 
	/** initial size of the lookahead buffer */
	final private int YY_BUFFER_SIZE = 512;
	final private int YY_F = -1;
	final private int YY_NO_STATE = -1;
	final private int YY_NOT_ACCEPT = 0;
	final private int YY_START = 1;
	final private int YY_END = 2;
	final private int YY_NO_ANCHOR = 4;
	final private int YY_BOL = 128;
	final private int YY_EOF = 129;

	/* Input buffer variables */

	/** Reader for the text to be scanned */
	private BufferedReader yy_reader;

	/** Index in the buffer of the next character to be read. */
	private int yy_buffer_index;

	/** Number of characters held in the buffer. */
	private int yy_buffer_read;

	/** Index of the first character of the lexeme being scanned. */
	private int yy_buffer_start;

	/** Index of the first character after the lexeme being scanned. */
	private int yy_buffer_end;

	/** The characters read from the input stream. */
	private char yy_buffer[];

	/**
	 * yy_at_bol is true iff the last character of the lexeme is a line end.
	 */
	private boolean yy_at_bol;

	/**
	 * lexical state.  This keeps track of what state the lexer is in.
	 * To change the lexical state, use yybegin();
	 * @see #yybegin
	 */
	private int yy_lexical_state;

	/**
	 * A null reader throws Error rather than an exception; the private constructor runs first to
	 * set up the buffer.
	 */
	Yylex(Reader reader) {
		this();
		if (null == reader) {
			throw (new Error("Error: Bad input stream initializer."));
		}
		yy_reader = new BufferedReader(reader);
	}

	Yylex(InputStream instream) {
		this();
		if (null == instream) {
			throw (new Error("Error: Bad input stream initializer."));
		}
		yy_reader = new BufferedReader(new InputStreamReader(instream));
	}

	private Yylex() {
		yy_buffer = new char[YY_BUFFER_SIZE];
		yy_buffer_read = 0;
		yy_buffer_index = 0;
		yy_buffer_start = 0;
		yy_buffer_end = 0;
		// Starting at the beginning of a line makes the first lookahead of the first token the
		// YY_BOL marker instead of a character.
		yy_at_bol = true;
		yy_lexical_state = YYINITIAL;
	}
	private boolean yy_eof_done = false;

	/** lexical states */
	final private int YYINITIAL = 0;
	final private int yy_state_dtrans[] = {
		0
	};

	private void yybegin (int state) {
		yy_lexical_state = state;
	}

	private int yy_advance ()
		throws IOException {
		/**
		 * Number of characters read from the input
		 */
		int next_read;

		if (yy_buffer_index < yy_buffer_read) {
			return yy_buffer[yy_buffer_index++];
		}

		// Once buffered input runs out, the current lexeme is first slid down to index 0 so the
		// space before it can be refilled. For example, start 100 and read 512 moves 412
		// characters and frees 100 slots.
		if (0 != yy_buffer_start) {
			System.arraycopy(yy_buffer, yy_buffer_start,
						yy_buffer, 0,
						yy_buffer_read - yy_buffer_start);
			yy_buffer_end = yy_buffer_end - yy_buffer_start;
			yy_buffer_read = yy_buffer_read - yy_buffer_start;
			yy_buffer_start = 0;
			yy_buffer_index = yy_buffer_read;
			next_read = yy_reader.read(yy_buffer,
						yy_buffer_read,
						yy_buffer.length - yy_buffer_read);
			if (-1 == next_read) {
				return YY_EOF;
			}
			yy_buffer_read = yy_buffer_read + next_read;
		}

		// Reads until at least one new character is available, doubling the buffer when it is
		// full, so a lexeme longer than the buffer grows it instead of failing.
		while (yy_buffer_index >= yy_buffer_read) {
			if (yy_buffer_index >= yy_buffer.length) {
				yy_buffer = yy_double(yy_buffer);
			}
			next_read = yy_reader.read(yy_buffer,
						yy_buffer_read,
						yy_buffer.length - yy_buffer_read);
			// End of input comes back as YY_EOF, which yy_cmap maps to its own column like any
			// character.
			if (-1 == next_read) {
				return YY_EOF;
			}
			yy_buffer_read = yy_buffer_read + next_read;
		}
		return yy_buffer[yy_buffer_index++];
	}

	private void yy_move_end () {
		if (yy_buffer_end > yy_buffer_start &&
				'\n' == yy_buffer[yy_buffer_end-1])
			yy_buffer_end--;
		if (yy_buffer_end > yy_buffer_start &&
				'\r' == yy_buffer[yy_buffer_end-1])
			yy_buffer_end--;
	}

	private boolean yy_last_was_cr=false;

	private void yy_mark_start () {
		yy_buffer_start = yy_buffer_index;
	}

	private void yy_mark_end () {
		yy_buffer_end = yy_buffer_index;
	}

	private void yy_to_mark () {
		yy_buffer_index = yy_buffer_end;
		// Records whether the accepted lexeme ended in a line terminator, so that the next token
		// begins with the YY_BOL lookahead.
		yy_at_bol = (yy_buffer_end > yy_buffer_start) &&
			('\r' == yy_buffer[yy_buffer_end-1] ||
			 '\n' == yy_buffer[yy_buffer_end-1] ||
			 2028 == yy_buffer[yy_buffer_end-1] ||
			 2029 == yy_buffer[yy_buffer_end-1]);
	}

	private String yytext () {
		return (new String(yy_buffer,
					yy_buffer_start,
					yy_buffer_end - yy_buffer_start));
	}

	private int yylength () {
		return yy_buffer_end - yy_buffer_start;
	}

	private char[] yy_double (char buf[]) {
		int i;
		char newbuf[];
		newbuf = new char[2*buf.length];
		for (i = 0; i < buf.length; i++) {
			newbuf[i] = buf[i];
		}
		return newbuf;
	}

	/* The error messages that can occur in the scanner  */
	private final int YY_E_INTERNAL = 0;
	private final int YY_E_MATCH = 1;
	private String yy_error_string[] = {
		"Error: Internal error.\n",
		"Error: Unmatched input.\n"
	};

	/**
	 * Reports an error that occured while scanning.
	 *
	 * @param   code   the index of the error message to display
	 * @param   fatal  whether to abort by throwing an Error
	 */
	private void yy_error (int code,boolean fatal) {
		// Messages go to standard output; only a fatal error throws, and the one call below passes
		// false, so scanning continues.
		java.lang.System.out.print(yy_error_string[code]);
		java.lang.System.out.flush();
		if (fatal) {
			throw new Error("Fatal Error.\n");
		}
	}

/* Unpacks a packed scanner table ("value" or "value:repeatCount", comma separated) */
private int[][] unpackFromString(int size1, int size2, String st){
	char colonChar = ':';
	char commaChar = ',';
	int semicolonIndex;
	int index;

	int lastItem = 0;
	int repeatCount = 0;
	String buff;
	int[][] ret = new int[size1][size2];
	// Fills cells row by row, consuming each item together with the comma after it; an item "v:n"
	// writes v into n consecutive cells, so "5:3,2" gives 5,5,5,2.
	for (int i=0; i<size1; i++){
		for (int j=0; j<size2; j++){
			if(repeatCount != 0){
				ret[i][j]= lastItem;
				repeatCount--;
				continue;
			}
			index = st.indexOf(commaChar);
			buff = index == -1 ? st : st.substring(0,index);
			st = st.substring(index+1);
			semicolonIndex = buff.indexOf(colonChar);
			// Is this a repeat count?
			if(semicolonIndex == -1){
				//no - it is a normal number
				lastItem = Integer.parseInt(buff);
				ret[i][j]= lastItem;
			}else{
				// Yes - this is a repeat count.
				repeatCount = Integer.parseInt(buff.substring(semicolonIndex+1));
				lastItem = Integer.parseInt(buff.substring(0,semicolonIndex));
				ret[i][j]= lastItem;
				repeatCount--;	
			}
		}
	}
	return ret;
}



/**
 * Holds YY_NOT_ACCEPT for each state that cannot end a token and the accepting rule's anchor flags
 * for every other state.
 */
private int yy_acpt[] = {
/* 0 */ YY_NOT_ACCEPT,
/* 1 */ YY_NO_ANCHOR,
/* 2 */ YY_NO_ANCHOR,
/* 3 */ YY_NO_ANCHOR,
/* 4 */ YY_NO_ANCHOR,
/* 5 */ YY_NO_ANCHOR,
/* 6 */ YY_NO_ANCHOR,
/* 7 */ YY_NO_ANCHOR,
/* 8 */ YY_NO_ANCHOR,
/* 9 */ YY_NO_ANCHOR,
/* 10 */ YY_NO_ANCHOR,
/* 11 */ YY_NO_ANCHOR,
/* 12 */ YY_NO_ANCHOR,
/* 13 */ YY_NO_ANCHOR,
/* 14 */ YY_NO_ANCHOR,
/* 15 */ YY_NO_ANCHOR,
/* 16 */ YY_NO_ANCHOR,
/* 17 */ YY_NO_ANCHOR,
/* 18 */ YY_NO_ANCHOR,
/* 19 */ YY_NO_ANCHOR,
/* 20 */ YY_NO_ANCHOR,
/* 21 */ YY_NOT_ACCEPT,
/* 22 */ YY_NO_ANCHOR,
/* 23 */ YY_NOT_ACCEPT,
/* 24 */ YY_NO_ANCHOR,
/* 25 */ YY_NOT_ACCEPT,
/* 26 */ YY_NO_ANCHOR,
/* 27 */ YY_NOT_ACCEPT,
/* 28 */ YY_NOT_ACCEPT
};
/**
 * Maps each input value, including YY_BOL at 128 and YY_EOF at 129, to a column of yy_nxt; yy_rmap
 * gives each state its row, so states with identical rows share one.
 */
private int yy_cmap[] = unpackFromString(1,130,
"17:9,16:2,17,16:2,17:18,16,6,17:6,4,5,3,2,17:4,15,14,12:8,17,1,9,7,8,17:28,1" +
"1,17,13,17:26,10,17:7,0:2")[0];

private int yy_rmap[] = unpackFromString(1,29,
"0,1:4,2,1,3,4,1:12,5,1,6,7,8,9,10,11")[0];

private int yy_nxt[][] = unpackFromString(12,18,
"1,2,3,4,5,6,7,8,22,24,26,22:3,9,10,11,22,-1:20,21,-1:17,12,13,-1:3,23,-1,25," +
"-1:15,14,15,-1:14,17,-1:20,18,-1:16,16,-1:17,19,-1:21,27,-1:18,28,-1,28:2,-1" +
":14,28,20,28:2,-1:2");

public java_cup.runtime.Symbol next_token ()
	throws java.io.IOException {
		int yy_lookahead;
		int yy_anchor = YY_NO_ANCHOR;
		int yy_state = yy_state_dtrans[yy_lexical_state];
		int yy_next_state = YY_NO_STATE;
		int yy_last_accept_state = YY_NO_STATE;
		boolean yy_initial = true;
		int yy_this_accept;

		yy_mark_start();
		yy_this_accept = yy_acpt[yy_state];
		if (YY_NOT_ACCEPT != yy_this_accept) {
			yy_last_accept_state = yy_state;
			yy_mark_end();
		}
		while (true) {
			// At the first step of a token that begins a line, the YY_BOL marker is fed before any
			// character.
			if (yy_initial && yy_at_bol) yy_lookahead = YY_BOL;
			else yy_lookahead = yy_advance();
			// The table ends at 129, so a character from 130 on is looked up as DEL (127), which no
			// rule matches either: it is reported as an illegal character.
			if (yy_lookahead >= yy_cmap.length) yy_lookahead = 127;
			yy_next_state = YY_F;
			yy_next_state = yy_nxt[yy_rmap[yy_state]][yy_cmap[yy_lookahead]];
			// End of input before any transition ends scanning with null; end of input after a
			// partial match is looked up in the tables like a character.
			if (YY_EOF == yy_lookahead && true == yy_initial) {

				return null;
			}
			if (YY_F != yy_next_state) {
				yy_state = yy_next_state;
				yy_initial = false;
				yy_this_accept = yy_acpt[yy_state];
				// Longest match: each accepting state moves the end mark, so a later failed
				// transition falls back to the longest accepted prefix.
				if (YY_NOT_ACCEPT != yy_this_accept) {
					yy_last_accept_state = yy_state;
					yy_mark_end();
				}
			}
			else {
				// Nothing has been accepted since the token began, so unmatched input throws
				// Error, not IOException.
				if (YY_NO_STATE == yy_last_accept_state) {
					throw (new Error("Lexical Error: Unmatched Input."));
				}
				else {
					yy_anchor = yy_acpt[yy_last_accept_state];
					if (0 != (YY_END & yy_anchor)) {
						yy_move_end();
					}
					// Rewinds the read position to the end mark, so characters read past the
					// accepted lexeme are scanned again for the next token.
					yy_to_mark();
					switch (yy_last_accept_state) {
					// Cases without a return, such as 1 and 11, drop the lexeme and fall out of
					// the switch to start the next token; cases 8, 22, 24 and 26 first print it to
					// standard error.
					case 1:
						
					case -2:
						break;
					case 2:
						{return new Symbol(2);}
					case -3:
						break;
					case 3:
						{return new Symbol(4);}
					case -4:
						break;
					case 4:
						{return new Symbol(5);}
					case -5:
						break;
					case 5:
						{return new Symbol(6);}
					case -6:
						break;
					case 6:
						{return new Symbol(7);}
					case -7:
						break;
					case 7:
						{return new Symbol(3);}
					case -8:
						break;
					case 8:
						{System.err.println("Illegal character: "+yytext());}
					case -9:
						break;
					case 9:
						{return new Symbol(16,new Integer(-1));}
					case -10:
						break;
					case 10:
						{return new Symbol(16,new Integer(-2));}
					case -11:
						break;
					case 11:
						
					case -12:
						break;
					case 12:
						{return new Symbol(10);}
					case -13:
						break;
					case 13:
						{return new Symbol(11);}
					case -14:
						break;
					case 14:
						{return new Symbol(14);}
					case -15:
						break;
					case 15:
						{return new Symbol(12);}
					case -16:
						break;
					case 16:
						{return new Symbol(13);}
					case -17:
						break;
					case 17:
						{return new Symbol(15);}
					case -18:
						break;
					case 18:
						{return new Symbol(8);}
					case -19:
						break;
					case 19:
						{return new Symbol(9);}
					case -20:
						break;
					// Drops the first two characters and the last one of the lexeme and parses
					// what is left; a non-numeric remainder throws NumberFormatException from the
					// Integer constructor.
					case 20:
						{return new Symbol(16,new Integer(yytext().substring(2,yytext().length()-1)));}
					case -21:
						break;
					case -22:
						break;
					case 22:
						{System.err.println("Illegal character: "+yytext());}
					case -23:
						break;
					case -24:
						break;
					case 24:
						{System.err.println("Illegal character: "+yytext());}
					case -25:
						break;
					case 26:
						{System.err.println("Illegal character: "+yytext());}
					case -27:
						break;
					// An accepting state with no case prints the internal-error message and, like
					// the cases above, restarts scanning.
					default:
						yy_error(YY_E_INTERNAL,false);
					case -1:
					}
					yy_initial = true;
					yy_state = yy_state_dtrans[yy_lexical_state];
					yy_next_state = YY_NO_STATE;
					yy_last_accept_state = YY_NO_STATE;
					yy_mark_start();
					yy_this_accept = yy_acpt[yy_state];
					if (YY_NOT_ACCEPT != yy_this_accept) {
						yy_last_accept_state = yy_state;
						yy_mark_end();
					}
				}
			}
		}
	}
}
