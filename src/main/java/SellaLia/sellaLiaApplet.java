package SellaLia;

import java.awt.Graphics;

import javax.swing.JApplet;

/**
 * Title: sellaLiaApplet
 */
public class sellaLiaApplet extends JApplet{
  SellaLia_2 sellaLiaFrame;
  public sellaLiaApplet(){
  }
  public void start() {  
      sellaLiaFrame=new SellaLia_2();
      sellaLiaFrame.show();
  }
  public void paint(Graphics g) {
  }
}
