package SellaLia;

import java.io.File;

import javax.swing.filechooser.FileFilter;

// File filter of the Load and Save choosers: directories and formula files (*.bdd).
class BddFileFilter extends FileFilter {
	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".bdd");
	}

	public String getDescription() {
		return "BDD formula files (*.bdd)";
	}
}
