/*
 * Drives the file menu of a Swing window around a shared WorkSpace. toon() takes one of the action
 * codes and first asks whether to save unsaved changes before opening, starting anew or quitting.
 * It then dispatches to open(), save(), saveGif(), a NewDialog or program exit. save() and
 * saveGif() confirm overwriting before handing the chosen file to the WorkSpace, and report
 * failures in a message box. ExtensionFilter limits the listed files to one suffix, starting with
 * .xml, and setTekenVenster() must precede a GIF export because saveGif() passes that window on.
 */
import Configuratie.ConfiguratieFabriek;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

/*
 *	KrommeChooser is a subclass of JFileChooser, implementing the
 *	required file open and save functionality, including saving as gif.
 *	This class uses an ExtensionFilter to present only files with the
 *	requested extension (*.xml or *.gif) for opening and saving.
 */
class KrommeChooser extends JFileChooser {
	// Opties voor toon()
	public static final int	OPEN 	=	0;
	public static final int	SAVE 	=	1;
	public static final int	NEW		=	2;
	public static final int	EXIT	=	3;
	public static final int	SAVE_AS	=	4;
	public static final int GIF		=	5;

	private JFrame parent;
	private WorkSpace workSpace;
	private TekenVenster	tekenvenster;

	public KrommeChooser(JFrame parent,WorkSpace ws) {
		super("Krommen");
		this.parent = parent;
		workSpace = ws;
        setFileFilter(new ExtensionFilter(this,".xml","Kromme-bestanden (*.xml)"));
	}
	
	public void setTekenVenster(TekenVenster tv) {
		tekenvenster = tv;
	}

	public void toon(int actie) {
		// Only these three actions replace the current content, so only they trigger the prompt;
		// SAVE and SAVE_AS go straight to save().
		if (workSpace.isVeranderd() && (actie == OPEN || actie == NEW || actie == EXIT)) {
			String[] knoppen = { "Ja", "Nee", "Annuleren" };
			int antwoord = JOptionPane.showOptionDialog(parent, "Wilt u de wijzigingen in dit bestand opslaan?",
					"Bestand gewijzigd", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, knoppen,
					knoppen[2]);
			// Button index 0 ("Ja") equals YES_OPTION; if saving fails or is cancelled, the
			// pending action is dropped, while "Nee" (index 1) proceeds without saving.
			if (antwoord == JOptionPane.YES_OPTION) {
				if (save(actie) == false) {
					return;
				}
			} else if (antwoord < 0 || antwoord == JOptionPane.CANCEL_OPTION) {
				// A negative answer means the dialog was closed without a button; that and
				// "Annuleren" (index 2, CANCEL_OPTION) both abort the action.
				return;
			}
		}
		if (actie == EXIT) {
			try {
				// The configuration is written before exiting; a failure is only printed and the
				// program still exits.
				ConfiguratieFabriek.geefInstantie().schrijfConfiguratieBestand();
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.exit(0);
		} else if (actie == OPEN) {
			open();
		} else if (actie == NEW) {
			new NewDialog(parent, workSpace);
		} else if (actie == GIF) {
			setFileFilter(new ExtensionFilter(this, ".gif", "gif-bestanden (*.gif)"));
			saveGif();
			// Returns early, so the window title is left unchanged after a GIF export.
			return;
		} else {
			save(actie);
		}
		parent.setTitle(workSpace.getTitel());
	}

	private void open() {
		File file;
		file = new File("");
		// The open dialog is shown again as long as the chosen file does not exist; cancelling
		// leaves the workspace untouched.
		while (!file.exists()) {
			if (showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
				file = getSelectedFile();
			} else {
				return;
			}
		}
		try {
			workSpace.load(file);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(parent, new StringBuffer().append("Kan het bestand ")
					.append(file.getPath()).append(" niet openen!").toString(), "Fout", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Returns false when the save dialog is cancelled, overwriting is declined or writing fails.
	 * toon() uses false to abort the pending action.
	 */
	private boolean save(int type) {
		File file = null;
		// A dialog is shown only when the workspace has not been saved yet or SAVE_AS was asked;
		// otherwise file stays null and workSpace.save receives null, which is why the error text
		// falls back to getBestand().
		if (workSpace.isSaved() == false || type == SAVE_AS) {
			if (showSaveDialog(parent) == JFileChooser.APPROVE_OPTION) {
				file = getSelectedFile();
				if (file.exists()) {
					String[] knoppen = { "Ja", "Nee" };
					int antwoord = JOptionPane.showOptionDialog(parent, new StringBuffer().append("Het bestand ")
							.append(file.getPath()).append(" bestaat al.\n").append("Wilt u dit bestand overschrijven?")
							.toString(), "Bestaand bestand", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE,
							null, knoppen, knoppen[1]);
					// The default button is "Nee"; anything except "Ja", including closing the
					// dialog, cancels the save.
					if (antwoord != JOptionPane.YES_OPTION) {
						return false;
					}
				}
			} else {
				return false;
			}
		}
		if (!workSpace.save(file)) {
			JOptionPane.showMessageDialog(parent, new StringBuffer()
					.append("Er is een fout gebeurd tijdens het opslaan van het bestand ")
					.append((file == null ? workSpace.getBestand() : file).getPath())
					.append(" !").toString(), "Fout", JOptionPane.WARNING_MESSAGE);
			return false;
		}
		return true;
	}
	
	private boolean saveGif() {
		File file = null;
		if (showSaveDialog(parent) == JFileChooser.APPROVE_OPTION) {
			file = getSelectedFile();
			if (file.exists()) {
				String[] knoppen = { "Ja", "Nee" };
				int antwoord = JOptionPane.showOptionDialog(parent, new StringBuffer().append("Het bestand ")
						.append(file.getPath()).append(" bestaat al.\n").append("Wilt u dit bestand overschrijven?")
						.toString(), "Bestaand bestand", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE,
						null, knoppen, knoppen[1]);
				if (antwoord != JOptionPane.YES_OPTION) {
					return false;
				}
			}
		} else {
			return false;
		}
		if (!workSpace.saveGif(file,tekenvenster)) {
			JOptionPane.showMessageDialog(parent, new StringBuffer()
					.append("Er is een fout gebeurd tijdens het opslaan van het bestand ").append(file.getPath())
					.append(" !").toString(), "Fout", JOptionPane.WARNING_MESSAGE);
			return false;
		}
		return true;
	}

	private static class ExtensionFilter extends FileFilter {
		private String	ext;
		private String	desc;		

		private KrommeChooser krommeChooser;
		
		private ExtensionFilter(KrommeChooser kc,String ext,String desc) {
			krommeChooser = kc;
			this.ext = ext;
			this.desc = desc;
		}

		public boolean accept(File file) {
			// Directories are accepted so the user can navigate; the suffix test is
			// case-sensitive, so "A.XML" is hidden under ".xml".
			return file.isDirectory() || file.getPath().endsWith(ext);
		}

		public String getDescription() {
			return desc;
		}
	}
}
