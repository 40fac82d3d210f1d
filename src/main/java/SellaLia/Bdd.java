/*
 * Builds reduced ordered binary decision diagrams with a recursive if-then-else operation, and
 * records each step of a run for a step-by-step display through SellaLia_2.addHistory. ite first
 * tries four terminal cases. Otherwise it takes the earliest variable in ordering among its three
 * operands, recurses on both cofactors and merges equal results. Nodes are made canonical through
 * a unique table keyed by each node's printed form, and results are memoised in a computed table
 * keyed by the printed triple. The binary operators are fixed ite patterns over ONE and ZERO, and
 * SetOrder must place every variable in ordering before ite meets it.
 */
package SellaLia;

import java.awt.Color;
import java.util.Hashtable;

public class Bdd extends Thread{

// Konstruktor
Bdd(){
  // Uses MAXVAR as the node buffer size, so variable slots and temporary slots share 100 entries.
  this(MAXVAR);
}

// size is the length of the node buffer, the Options' buffer size
Bdd(int size){
  nodes = new Node[size];
  // nodes is sized by size, but ordering always holds MAXVAR entries, so SetOrder positions must
  // stay below 100 whatever size is.
  ordering = new int[MAXVAR];
  var_count = 0;
  // recursionCount and cacheCounter are static, so building any Bdd resets them for all instances.
  recursionCount = 0;
  // Temporary variable slots are handed out from the top of nodes downward, starting at size-1.
  temp_var_count=size-1;
  cacheCounter = 0;
  recursionDepth = 0;
}

/*
** uniqueness table: Hash_Tabelle in der alle bisher existierenden (also aufgerufenen) Knoten gespeichert sind
** computed table: Hash_Tabelle der bereits berechneten ites
*/

 Node ite(Node f, Node g, Node h){

   // Counts every ite call, terminal ones included. While noCache is set the call is also counted
   // in cacheCounter, which therefore tallies the calls made during silent recomputations.
   recursionCount++;
   if (noCache){
     cacheCounter++;
   }

   recursionDepth++;
   String s_for_table = "";
   int var_index;


    // The entry record is written before any case is checked, so every call appears once even when
    // it ends in a terminal case.
    s_for_table  = "ITE(F,G,H) function is called with following parameters:\n\n";
    s_for_table += "F = "+f+"\n";
    s_for_table += "G = "+g+"\n";
    s_for_table += "H = "+h+"\n";
   setHistory(f,g,h,null,"ITE - Call \nwith f="+f ,
                         "ITE - Call \nwith g="+g ,
                         "ITE - Call \nwith h="+h ,
                         "",recursionDepth , 0, s_for_table ,stepCount,null,markNode,markedNodeColor,0,0);

  // This explanation text is reused by the first record of whichever branch runs below.
  String StepInfo1 = "ITE checks, for terminal case.\n";
         StepInfo1 += "Terminal cases are:\n\n";
         StepInfo1 += "First Argument is constant:\n";
         StepInfo1 += "  ite(1,f,g) = f\n";
         StepInfo1 += "  ite(0,f,g) = g\n\n";
         StepInfo1 += "It is also possible to stop in following cases:\n";
         StepInfo1 += "  ite(f,1,0) = f\n";
         StepInfo1 += "  ite(f,g,g) = g\n";

/******************************************/
/********  Terminal case 1      ***********/
/******************************************/
  if (f.value()==VONE) { // case ite(1,a,b)
    // A constant 1 selector picks g. The cases are tried in this order, so ite(1,1,0) ends here
    // with g and never reaches the g=1,h=0 case.
    setHistory(f,g,h,null,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "",recursionDepth , 3, StepInfo1 ,stepCount,null,markNode,markedNodeColor,1,0);

// stepCount is 0 only at the start of an outermost run, because it is reset when that run returns.
// The first step of a run therefore adds nothing here, and later calls add 1.
if (stepCount!=0)
  incStepCount(1);

    StepInfo1 = "Terminal case occured!\n\n";
    StepInfo1 += "First argument is constant.\n";
    StepInfo1 += "f = 1 => ite(f,g,h) = g\n";
    StepInfo1 += "\nhere:\n";
    StepInfo1 += "ite("+f+","+g+","+h+") = "+ g+"\n\n";
    StepInfo1 += "Checking niqueTable:\n\n";

    if (uniqueTable.containsKey(g.toString())){
      StepInfo1 += "g is in UniqueTable!\n\n";
    } else {
      StepInfo1 += "g is not in UniqueTable!\n\n";
    }


    StepInfo1 += "Content of UniqueTable:\n";
    StepInfo1 += uniqueTable.toString();

   // Adds the count that countMaxNodeAndEdge leaves in the static Node.maxNodeAndEdge, so
   // returning a result advances stepCount by that count rather than by 1.
   g.countMaxNodeAndEdge();
   incStepCount(Node.maxNodeAndEdge);

   g.unmark(); // extern-mark
   terminalCase=2;
      setHistory(f,g,h,g,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "ITE terminated, because f=1 \n" + "=> ite("+f+","+g+","+h+")="+g,recursionDepth , 4, StepInfo1 ,stepCount,null,markNode,markedNodeColor,2,2);
      // g is passed as the return node only when recursionDepth is 1, which marks it as the final
      // result of the whole run.
      setHistory(f,g,h,g,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "ite recursion stoped \nwith R="+g,recursionDepth , 5, "Ergebnis wird zurückgegeben\n\n" ,stepCount,recursionDepth==1?g:null,markNode,markedNodeColor,15,2);
    // Checked before the decrement below, while recursionDepth still identifies the outermost
    // call.
    if (recursionDepth==1) stepCount = 0;
    recursionDepth--; // recursion stoped
    // Swaps g for any node already stored under the same printed form, so callers always get the
    // shared instance.
    return find_or_add_unique_table(g);
  }

/******************************************/
/********  Terminal case 2      ***********/
/******************************************/

  else if (f.value() == VZERO) { // case ite(0,a,b)
  // A constant 0 selector picks h. Apart from that, this branch mirrors the f=1 branch and sets
  // terminalCase to 3.
  setHistory(f,g,h,null,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "",recursionDepth , 3, StepInfo1 ,stepCount,null,markNode,markedNodeColor,1,0);
      if (stepCount!=0)
          incStepCount(1);

      StepInfo1 = "Terminal case occured!\n\n";
      StepInfo1 += "First argument is constant.\n";
      StepInfo1 += "f = 0 => ite(f,g,h) = h\n";
      StepInfo1 += "\nhere:\n";
      StepInfo1 += "ite("+f+","+g+","+h+") = "+ h+"\n\n";
      StepInfo1 += "Checking UniqueTable:\n\n";
        if (uniqueTable.containsKey(h.toString())){
          StepInfo1 += "h is in UniqueTable!\n\n";
        } else {
          StepInfo1 += "h is not in UniqueTable!\n\n";
        }
      StepInfo1 += "Content of UniqueTable:\n";
      StepInfo1 += uniqueTable.toString();
      h.countMaxNodeAndEdge();
      incStepCount(Node.maxNodeAndEdge);
      h.unmark();
      terminalCase=3;
      setHistory(f,g,h,h,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "ITE terminated, because f=0 \n" + "=> ite("+f+","+g+","+h+")="+h,recursionDepth , 4, StepInfo1 ,stepCount,null,markNode,markedNodeColor,3,3);
      setHistory(f,g,h,h,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "ite recursion stoped \nwith R="+h,recursionDepth , 5, "Ergebnis wird zurückgegeben\n\n" ,stepCount,recursionDepth==1?h:null,markNode,markedNodeColor,15,3);
      if (recursionDepth==1) stepCount = 0;
      recursionDepth--; // recursion stoped
      return find_or_add_unique_table(h);
  }

/******************************************/
/********  Terminal case 3      ***********/
/******************************************/
  else if ((g.value() == VONE) && (h.value() == VZERO))  { // case ite(a,1,0)
   // Reached only when f is not constant. ite(f,1,0) is f itself, so for example ite(x3,1,0)
   // returns x3.
   setHistory(f,g,h,null,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "",recursionDepth , 3, StepInfo1 ,stepCount,null,markNode,markedNodeColor,1,0);

     if (stepCount!=0)
        incStepCount(1);

      StepInfo1 = "Terminal case occured!\n\n";
      StepInfo1 += "(g = 1) & (h = 0) => ite(f,g,h) = f\n";
      StepInfo1 += "\nhere:\n";
      StepInfo1 += "ite("+f+","+g+","+h+") = "+ f+"\n\n";
      StepInfo1 += "Checking UniqueTable:\n\n";

      if (uniqueTable.containsKey(f.toString())){
          StepInfo1 += "f is in UniqueTable!\n\n";
      } else {
          StepInfo1 += "f is not in UniqueTable!\n\n";
      }

      StepInfo1 += "Content of UniqueTable:\n";
      StepInfo1 += uniqueTable.toString();

      f.countMaxNodeAndEdge();
      incStepCount(Node.maxNodeAndEdge);


      f.unmark(); // for extern-mark
      terminalCase=1;
       setHistory(f,g,h,f,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "ITE terminated, because g=1 und h=0 \n" + "=> ite("+f+","+g+","+h+")="+f,recursionDepth , 4, StepInfo1 ,stepCount,null,markNode,markedNodeColor,4,1);
      setHistory(f,g,h,f,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "ite recursion stoped \nwith R="+f,recursionDepth , 5, "Ergebnis wird zurückgegeben\n\n" ,stepCount,recursionDepth==1?f:null,markNode,markedNodeColor,15,1);
      if (recursionDepth==1) stepCount = 0;
      recursionDepth--; // recursion stoped
      return find_or_add_unique_table(f);
  }

/******************************************/
/********  Terminal case 4      ***********/
/******************************************/
  else if (g.toString().equals(h.toString())){         // case ite(a,b,b)
   // Equality is judged on printed form, so distinct Node objects with the same text count as
   // equal. For example, ite(x1,x2,x2) returns x2 without splitting on x1.
   setHistory(f,g,h,null,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "",recursionDepth , 3, StepInfo1 ,stepCount,null,markNode,markedNodeColor,2,0);

    if (stepCount!=0)
      incStepCount(1);

      StepInfo1 = "Terminal case occured!\n\n";
      StepInfo1 += "(g = h) => ite(f,g,g) = g";
      StepInfo1 += "\nhere:";
      StepInfo1 += "ite("+f+","+g+","+h+") = "+ g+"\n\n";
      StepInfo1 += "Checking UniqueTable:\n\n";

      if (uniqueTable.containsKey(g.toString())){
          StepInfo1 += "g is in UniqueTable!\n\n";
      } else {
          StepInfo1 += "g is not in UniqueTable!\n\n";
      }

      StepInfo1 += "Content of UniqueTable:\n";
      StepInfo1 += uniqueTable.toString();

      g.countMaxNodeAndEdge();
      incStepCount(Node.maxNodeAndEdge);

      g.unmark(); // for extern-mark
      terminalCase=2;
      setHistory(f,g,h,g,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "ITE terminated, because g=h \n" + "=> ite("+f+","+g+","+h+")="+g,recursionDepth , 4, StepInfo1 ,stepCount,null,markNode,markedNodeColor,5,2);
      setHistory(f,g,h,g,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "ite recursion stoped \nwith R="+g,recursionDepth , 5, "Ergebnis wird zurückgegeben\n\n" ,stepCount,recursionDepth==1?g:null,markNode,markedNodeColor,15,2);
      if (recursionDepth==1) stepCount = 0;
      recursionDepth--; // recursion stoped
      return find_or_add_unique_table(g);
  }

/******************************************/
/********  recursive case regular **********/
/************ if no terminal case**********/
/******************************************/
  else {
    //out: StepCount for DebugWindow
    setHistory(f,g,h,null,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "",recursionDepth , 3, StepInfo1 ,stepCount,null,markNode,markedNodeColor,6,0);

     // cached stays null and cacheFlag stays 0 when noCache is already set, that is, inside a
     // silent recomputation, where no lookup is made.
     Node cached = null;
     int cacheFlag = 0;
     if(!noCache) {
      // The key is the printed triple, the same text that updateComputedTable later stores under.
      cached = checkComputedTable("("+f.toString()+","+g.toString()+","+h.toString()+")");

        if(cached!=null){
        StepInfo1 = "The result of the ite call\n" + "was already computed.\n\n";
        StepInfo1 += "here:\n";
        StepInfo1 += "ite("+f+","+g+","+h+") = "+ cached+"\n\n";
        setHistory(f,g,h,null,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "",recursionDepth , 7, StepInfo1 ,stepCount,null,markNode,markedNodeColor,7,0);
        // recompute silently, without history, and return the cached result afterwards
        noCache = true;
        // cacheFlag marks the call that raised noCache, so only this level lowers it again. The
        // nested calls run with noCache set, which skips their history, step counting and lookups,
        // but they still fill both tables. The value finally returned is the unique-table node of
        // the recomputed R, while the final record shows cached.
        cacheFlag=1;
        }

        else {// nicht berechnet
            StepInfo1="The result of the ite call\n" + "was not already computed.\n\n";
            setHistory(f,g,h,null,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "",recursionDepth , 7, StepInfo1 ,stepCount,null,markNode,markedNodeColor,8,0);
        }
     }

      // Same first-step rule as in the terminal branches.
      if (stepCount!=0)
           incStepCount(1);
      terminalCase=0;
      // Requires f to be non-constant, which the terminal cases guarantee, so f's variable keeps
      // the minimum position below 1000.
      var_index = GetFirstPi(f,g,h);

/**********************************************/

      incStepCount(1);
      // markNode takes the step number of this split. Non-terminal nested calls overwrite it,
      // which is why it is copied to beforeRKey and restored before the negative branch.
      markNode = stepCount;

          StepInfo1 = "x"+var_index+" is the first variable of variable-ordering pi,\n"+
                      "depending onr F,G or H.";

     setHistory(f,g,h,null,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "",recursionDepth , 11, StepInfo1 ,stepCount,null,markNode,Color.blue,100+var_index,0);


      Node positiveResult,negativeResult,R,fxi,gxi,hxi,f_xi,g_xi,h_xi;

/**********************************************/
      fxi = cofaktor(true,f,var_index); // Bdd leaf or Node or Indexnode
      gxi = cofaktor(true,g,var_index); // Bdd leaf or Node or Indexnode
      hxi = cofaktor(true,h,var_index); // Bdd leaf or Node or Indexnode
/**********************************************/
      f_xi = cofaktor(false,f,var_index); // Bdd leaf or Node or Indexnode
      g_xi = cofaktor(false,g,var_index); // Bdd leaf or Node or Indexnode
      h_xi = cofaktor(false,h,var_index); // Bdd leaf or Node or Indexnode
/**********************************************/

      int beforeRKey = markNode;
      // Nested calls read markedNodeColor for their records, so the positive recursion is shown
      // green and the negative one red once the colour is switched below.
      markedNodeColor = Color.green;

      StepInfo1 = "ite recursion for positive cofactor regarding x["+var_index+"]\n";
      StepInfo1 += "for F,G and H will be computed:\n\n";
      StepInfo1 += "here:\n";
      StepInfo1 += "F(xi=1) = "+fxi+"\n";
      StepInfo1 += "G(xi=1) = "+gxi+"\n";
      StepInfo1 += "H(xi=1) = "+hxi+"\n";

      setHistory(fxi,gxi,hxi,null,"ITE(fxi,gxi,hxi) - recursion \nwith fxi="+fxi,
                                  "ITE(fxi,gxi,hxi) - recursion \nwith gxi="+gxi,
                                  "ITE(fxi,gxi,hxi) - recursion \nwith hxi="+hxi,
                                  "",recursionDepth , 12, StepInfo1,stepCount,null,markNode,Color.green,200+var_index,0);


      // Positive branch first, then negative. Both results are canonical nodes because every ite
      // return passes through find_or_add_unique_table.
      positiveResult = ite(fxi,gxi,hxi);



      StepInfo1= "Result of the ite recursion for the positive cofaktor x"+var_index+" :\n\n";
      StepInfo1+= "ite("+fxi+","+gxi+","+hxi+") = \n"+positiveResult;

      setHistory(fxi,gxi,hxi,positiveResult,"ITE(fxi,gxi,hxi) - recursion \nwith fxi="+fxi,
                                            "ITE(fxi,gxi,hxi) - recursion \nwith gxi="+gxi,
                                            "ITE(fxi,gxi,hxi) - recursion \nwith hxi="+hxi,
                                            "Result of the ite recursion for the positive cofaktor x"+var_index,recursionDepth , 12, StepInfo1 ,stepCount,null,beforeRKey,Color.green,11,terminalCase);

      markedNodeColor = Color.red;
      // Restores this level's split step, which non-terminal calls inside the positive recursion
      // overwrote.
      markNode = beforeRKey;

      StepInfo1 = "ite recursion for negative cofactor regarding x["+var_index+"]\n";
      StepInfo1 += "for F,G and H will be computed:\n\n";
      StepInfo1 += "F(xi=0) = "+f_xi+"\n";
      StepInfo1 += "G(xi=0) = "+g_xi+"\n";
      StepInfo1 += "H(xi=0) = "+h_xi+"\n";

      setHistory(f_xi,g_xi,h_xi,null,"ITE(f!xi,g!xi,h!xi) - recursion \nwith f!xi="+f_xi,
                                     "ITE(f!xi,g!xi,h!xi) - recursion \nwith g!xi="+g_xi,
                                     "ITE(f!xi,g!xi,h!xi) - recursion \nwith h!xi="+h_xi,
                                     "",recursionDepth , 13, StepInfo1 ,stepCount,null,beforeRKey,Color.red,300+var_index,0);
      negativeResult = ite(f_xi,g_xi,h_xi);



      StepInfo1 = "Result of the ite recursion for the negative cofaktor x"+var_index+" :\n\n";
      StepInfo1+= "ite("+f_xi+","+g_xi+","+h_xi+") = \n"+negativeResult;

      setHistory(f_xi,g_xi,h_xi,negativeResult,"ITE(f!xi,g!xi,h!xi) - recursion \nwith f!xi="+f_xi,
                                               "ITE(f!xi,g!xi,h!xi) - recursion \nwith g!xi="+g_xi,
                                               "ITE(f!xi,g!xi,h!xi) - recursion \nwith h!xi="+h_xi,
                                               "Result of the ite recursion for the negative cofaktor x"+var_index,recursionDepth , 13, StepInfo1 ,stepCount,null,beforeRKey,Color.red,13,terminalCase);



/********************************************************************************************/

      R = new  Node(var_index,positiveResult,negativeResult);
      // Equal cofactor results need no node for xi: R is that result, so the OBDD stays reduced.
      if (positiveResult.toString().equals(negativeResult.toString())) R = positiveResult;
      StepInfo1 = "ite recursion successfully terminated:\n\n";
      StepInfo1 += "Result:\n";
      StepInfo1 += "R = (xi,ite for positive cofactor,\n";
      StepInfo1 += "        ite for negative cofactor)\n";
      StepInfo1 += "\nhere:\n";
      StepInfo1 += "R = (x"+var_index+","+positiveResult+","+negativeResult+")\n\n";
      StepInfo1 += "Checkig UniqueTable:\n\n";

      // This check only decides which record is written. R is entered into the unique table at the
      // return.
      if (uniqueTable.containsKey(R.toString())){
          StepInfo1 += "R is already in UniqueTable!\n\n";
          StepInfo1 += "Content of UniqueTable:\n";
          StepInfo1 += uniqueTable.toString();
          /* out: f,g,h,R,StepInfo1,stepCount */
      setHistory(f,g,h,R,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "ite recursion terminated \nwith R="+R,recursionDepth , 14, StepInfo1 ,stepCount,null,beforeRKey,Color.blue,14,0);

      } else {
          StepInfo1 += "R is not in UniqueTable!\n\n";
          StepInfo1 += "Content of UniqueTable:\n";
          StepInfo1 += uniqueTable.toString();
      /* out: f,g,h,R,StepInfo1,stepCount */
      setHistory(f,g,h,R,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "ite recursion terminated \nwith R="+R,recursionDepth , 14, StepInfo1 ,stepCount,null,beforeRKey,Color.blue,17,0);
      }
          StepInfo1 = "Result R = (x"+var_index+","+positiveResult+","+negativeResult+")\n\n";
          StepInfo1 += "is saved in ComputedTable.";
          setHistory(f,g,h,R,"ITE - call \nwith f="+f ,
                         "ITE - call \nwith g="+g ,
                         "ITE - call \nwith h="+h ,
                         "ite recursion terminated \nwith R="+R,recursionDepth , 15, StepInfo1 ,stepCount,null,beforeRKey,Color.blue,18,0);

          StepInfo1 = "Result R = (x"+var_index+","+positiveResult+","+negativeResult+")\n\n";
          StepInfo1 += "returned";

    // Only the outermost call passes R as the return node and resets stepCount, so the next run
    // starts numbering afresh.
    if (recursionDepth==1){
            setHistory(f,g,h,R,"ITE - call \nwith f="+f ,
                               "ITE - call \nwith g="+g ,
                               "ITE - call \nwith h="+h ,
                               "ite recursion terminated \nwith R="+R,recursionDepth , 16, StepInfo1 ,stepCount,R,beforeRKey,Color.blue,15,0);
                        stepCount = 0;
    }
    else {
            setHistory(f,g,h,R,"ITE - call \nwith f="+f ,
                               "ITE - call \nwith g="+g ,
                               "ITE - call \nwith h="+h ,
                               "ite recursion terminated \nwith R="+R,recursionDepth , 16, StepInfo1 ,stepCount,null,beforeRKey,Color.blue,15,0);
    }

          // R as built above is stored under (f,g,h); the value returned below is its unique-table
          // canonical node.
          updateComputedTable("("+f.toString()+","+g.toString()+","+h.toString()+")",R);
          /* out: StepInfo1,stepCount */
    if (cacheFlag!=0){
            // Lowered only after the whole silent subtree has finished, so the result record below
            // and all later calls are recorded and counted again.
            noCache = false;
            StepInfo1 = "The result is returned\n\n" +
                        "here:\n";
            StepInfo1 += "ite("+f+","+g+","+h+") = "+ cached+"\n\n";
            // The size of cached is added to stepCount, as the terminal cases do for their result.
            cached.countMaxNodeAndEdge();
            incStepCount(Node.maxNodeAndEdge);
    if (recursionDepth==1){
            setHistory(f,g,h,cached,"ITE - call \nwith f="+f ,
                                     "ITE - call \nwith g="+g ,
                                     "ITE - call \nwith h="+h ,
                                     "Result out of CacheTable",recursionDepth , 8, StepInfo1 ,stepCount,cached,markNode,Color.blue,15,0);
                        stepCount = 0;

    }
    else {
            setHistory(f,g,h,cached,"ITE - call \nwith f="+f ,
                                     "ITE - call \nwith g="+g ,
                                     "ITE - call \nwith h="+h ,
                                     "Result out of CacheTable",recursionDepth , 8, StepInfo1 ,stepCount,null,markNode,Color.blue,15,0);
    }

    }
          /*************************************/

          terminalCase=0;
          recursionDepth--; //decrement recursion

          // When the two cofactor results printed the same, R is already one of them and thus
          // canonical.
          return find_or_add_unique_table(R);
    }
}

/**
 * Steps are counted only outside silent recomputations. While noCache is set the counter stays
 * unchanged.
 */
void incStepCount(int inc){
    if (!noCache)
    stepCount = stepCount + inc;
}


/**
 * Records one visualisation step through SellaLia_2.addHistory. Nothing is recorded while noHistory
 * is set (helper negations) or while noCache is set (silent recomputation).
 */
void setHistory(Node f,Node g, Node h,Node R,
                String fTxt,String gTxt,String hTxt,String rTxt,
                int recursionDepth,int lineNumber,
                String StepInfo1,int stepCount,Node retNode,
                int markedNode,Color markNodeCol,int actionCode,int highLight){

                if (!noHistory){
                 if(!noCache){
                    SellaLia_2.addHistory(f,g,h,R,fTxt,gTxt,hTxt,rTxt,recursionDepth ,lineNumber,
                                StepInfo1,stepCount,retNode,markedNode,markNodeCol,actionCode,highLight);
                 }
                }
}


Node And(Node f, Node g){
        // ite(f,g,0) is true only where f and g both hold.
        return ite(f,g,ZERO);
}

Node NotImpl(Node f, Node g) {// NOT(f=>g)
        // The result is f AND NOT g. The negation of g runs with noHistory so only the main ite is
        // recorded, but it still fills both tables. When no ite is in progress, that negation is
        // itself an outermost call and resets stepCount before the main call.
        noHistory=true;
        Node g_inv = Not(g);
        noHistory=false;
        return ite(f,g_inv,ZERO);
}

Node NotBackImpl(Node f, Node g){// NOT(g=>f)
        // ite(f,0,g) is NOT f AND g, which equals NOT(g=>f).
        return ite(f,ZERO,g);
}

Node Xor(Node f, Node g) {
       noHistory=true;
       Node g_inv = Not(g);
       noHistory=false;
       // ite(f,NOT g,g) yields NOT g where f holds and g elsewhere, which is true exactly where f
       // and g differ.
       return ite(f, g_inv, g);
}

Node Or(Node f, Node g){
       // ite(f,1,g) is true where f holds, and otherwise follows g.
       return ite(f,ONE,g);
}

Node NotOr(Node f, Node g){
        noHistory=true;
        Node g_inv = Not(g);
        noHistory=false;
        // ite(f,0,NOT g) is true only where both f and g are false.
        return ite(f,ZERO,g_inv);
}

Node Equiv(Node f, Node g){
       noHistory=true;
       Node g_inv = Not(g);

       noHistory=false;
       // ite(f,g,NOT g) is true where f and g agree.
       return ite(f,g,g_inv);
}

Node Not(Node f){
       // ite(f,0,1) swaps the constant leaves. For example, Not(ONE) hits the f=1 case and returns
       // ZERO.
       return ite(f,ZERO,ONE);
}

Node BackImpl(Node f, Node g) { // g=>f
        noHistory=true;
        Node g_inv = Not(g);
        noHistory=false;
        // ite(f,1,NOT g) equals f OR NOT g, that is, g=>f.
        return ite(f,ONE,g_inv);
}

Node Impl(Node f, Node g) {
       // ite(f,g,1) follows g where f holds and is true elsewhere, that is, f=>g.
       return ite(f,g,ONE);
}

Node NotAnd(Node f, Node g) { // Negation von And
        noHistory=true;
        Node g_inv = Not(g);
        noHistory=false;
        // ite(f,NOT g,1) is false only where f and g both hold.
        return ite(f,g_inv,ONE);
}



/****************************************************
**
** returns first occurence of a variable in pi on f,g,h
*****************************************************/
public int GetFirstPi (Node f,Node g,Node h) {
   // Takes the smallest ordering position among the three operands and maps it back to a variable,
   // with constants scoring 1000. Example: with ordering 3,1,2, f = x1 at position 1, g = x2 at 2
   // and h = ONE at 1000, the minimum is 1 and the result is x1. At least one operand must be a
   // variable placed by SetOrder.
   return ordering[Math.min(getSortPos(f.value()), Math.min(getSortPos(g.value()), getSortPos(h.value())))];

}


/******************************************************
** materialisiert den Kofaktor positive oder negativ
*******************************************************/
public Node cofaktor(boolean bval, Node f, int i){
  // Constants come back unchanged, and so does f when xi precedes f's variable, since f then does
  // not depend on xi. Otherwise f's variable is taken to be xi itself, which holds when i comes
  // from GetFirstPi over f. In that case its high or low child is returned.
  if ((f.value()==VZERO) || (f.value()==VONE))
     return f;
  else if (getSortPos(i) < getSortPos(f.value()))
     return f;
  else
     if (bval)
        return f.high;
     else // f_not
        return f.low;
}


public int getSortPos(int i) {
   // Linear search over all MAXVAR slots, where the first matching position wins. 1000 means the
   // value is not in the order and sorts after every real position, which lie between 0 and 99.
   for (int j = 0; j < MAXVAR; j++) {
      if (ordering[j] == i)
         return j;
   }
   return 1000;
}

public int getVarOfPos(int i){
   // Inverse of getSortPos for a position between 0 and MAXVAR-1.
   return ordering[i];
}

public Node find_or_add_unique_table(Node n){ //n != null
   // The printed form is the identity. The first node stored under a given text is returned for
   // every later node that prints the same.
   String s= n.toString();
   if (uniqueTable.containsKey(s))
       return (Node)(uniqueTable.get(s));
   else {
       uniqueTable.put(s,n);
       return n;
   }
}

public void updateComputedTable(String s, Node r) {
   // Overwrites any earlier entry for the same triple.
   computedTable.put(s,r);
}


public Node checkComputedTable(String s) {

   // null means the triple was not yet computed, and ite uses this to choose between a cached and
   // a fresh computation.
   if (computedTable.containsKey(s))
      return (Node)(computedTable.get(s));
   else
      return null;
}



/**
 * Creates the variable node for index on first request as (index, ONE, ZERO) and counts it in
 * var_count. index must lie in 0 up to the buffer size less one.
 */
public Node GetNode(int index) { /*liefert x1,x2 usw*/

    // Each index is created at most once, so var_count counts the distinct variable nodes made
    // here, not the highest index.
    if (nodes[index] != null) {
        return (nodes[index]);
    } else {
        var_count++; /* new node */
        nodes[index] = new Node(index,ONE,ZERO);
        return nodes[index];
    }
}

/**
 * Temporary variables are placed downward from the top of nodes. Any index at or above the current
 * temp_var_count belongs to them.
 */
public boolean isTempNode(int index) {
   if (index < temp_var_count)
        return false;
   return true;
}

public int PutTempNode(Node n){  /* 'neue' Variable anlegen */
    // Stores n in the top free slot, moves the boundary down one and returns the slot used. It
    // returns -1 once var_count has reached temp_var_count-1. Example: with size 100 the first
    // call fills nodes[99], leaves temp_var_count at 98 and returns 99.
    if (var_count < (temp_var_count-1)) {
        nodes[temp_var_count] = n;
        temp_var_count--;
        return temp_var_count+1;
    } else
        return -1;
}

public int return_var_count(){
        return var_count; /* wieviele Variablen existieren */
}

public void SetOrder(int i, int nodenr) { /* setzt die Variable an Position i der Ordnung */
   // i must be below MAXVAR, and ite relies on every variable it meets having been placed here.
   ordering[i] = nodenr;
}


/**
 * ite and cofaktor recognise the terminals by value(), which for these nodes matches VZERO and
 * VONE.
 */
static final Node ZERO = new Node(-2); /* Node für Falsch, dh 0 */
static final Node ONE = new Node(-1); /* Node für Wahr, dh 1 */

static final int VZERO = -2; /* Algorithmus Variable für Falsch */
static final int VONE = -1; /* Algorithmus Variable für Wahr */
static final int MAXVAR = 100;
/**
 * recursionDepth is static and shared by all instances. ite increments it on entry and decrements
 * it on every return path, and a value of 1 marks the outermost call. The constructor resets it,
 * since a computation that throws inside ite leaves it raised.
 */
static int recursionDepth=0;
public static int FinalNode;

/**
 * Set while a cached triple is recomputed. It turns off history and step counting and skips
 * computed-table lookups in every nested call, and only the call that set it clears it.
 */
static boolean noCache = false;
static int cacheCounter = 0;

/**
 * Set around the helper negations in the operators so that only their main ite call is recorded.
 * It does not stop step counting or table updates.
 */
static boolean noHistory = false;

public int var_count;   // how much variables
/**
 * Step number sent with each record, reset to 0 when an outermost ite call returns.
 */
private int stepCount=0; // out- DebugWindow
/**
 * Step number of the current split, sent to records as the marked node.
 */
private int markNode= 0;
private Color markedNodeColor = Color.white; // inactive color
/**
 * Next free slot for a temporary variable. Slots above it are already taken, and the value only
 * ever decreases.
 */
private int temp_var_count;
/**
 * Maps a node's printed form to the one shared node with that text.
 */
private Hashtable uniqueTable = new Hashtable();
/**
 * Maps the printed triple (f,g,h) to the R built for it, before R is looked up in the unique
 * table.
 */
private Hashtable computedTable = new Hashtable();
/**
 * Variable nodes sit at their own index from the bottom, and temporary nodes fill slots from the
 * top down.
 */
private Node nodes[];
private boolean overStep = false;

/**
 * Tells the caller which operand a call returned: 1 for f, 2 for g, 3 for h, and 0 after a
 * non-terminal call. The caller passes it on as the highlight of its result record.
 */
static int  terminalCase = 0;

/*************************************************************************
** array-order of variables
*************************************************************************/
public int[] ordering;


public static int recursionCount=0;

};


// End of BDD
