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
  // start opens a new frame, so the one of the last start is closed here
  public void stop() {
      sellaLiaFrame.dispose();
  }
  public void paint(Graphics g) {
  }
}
