/*
 * Drives the WorkSpace of an Opstelling set-up through saving and loading curve files, the
 * rejection of unsuitable files, the changed and saved flags with the window title, and GIF export
 * of the drawing window. Each test builds its own set-up by clicking points and writes only into a
 * JUnit temporary directory, so the tests share no files. State is captured before the curve is
 * switched and compared after loading, so a load must restore type, mode, degree, points and knots
 * exactly.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Save, open, the changed flag and title, GIF export.
 */
class BestandTest {
	/**
	 * JUnit fills this with a fresh temporary directory for each test and removes it afterwards.
	 */
	@TempDir
	Path map;

	@Test
	void opslaanEnOpenenGevenDezelfdeKrommeTerug() throws Exception {
		Opstelling o = new Opstelling();
		o.klik(100, 100);
		o.klik(200, 300);
		o.klik(300, 150);
		// Moves knot 1 to 0.3, so the saved knot vector is {0, 0.3, 1} and not the uniform {0,
		// 0.5, 1}.
		o.ws.changeKnoop(1, 0.3, 1);
		File lagrange = map.resolve("lagrange.xml").toFile();
		assertTrue(o.ws.save(lagrange));

		o.ws.nieuw(new BSpline());
		for (int i = 0; i < 5; i++) {
			// Five zigzag points at x 100, 160, 220, 280, 340, with y alternating between 100 and
			// 300.
			o.klik(100 + 60 * i, i % 2 == 0 ? 100 : 300);
		}
		o.ws.changeKnoop(4, 0.45, 1);
		// Raises the degree from 3 to 4, which the reload must reproduce.
		o.ws.verhoogGraad();
		// Points and knots are taken after the degree change, because that is the state written to
		// the file.
		int[][] punten = o.ws.getCoords();
		double[] knopen = o.ws.getKnopenVector();
		File bspline = map.resolve("bspline.xml").toFile();
		assertTrue(o.ws.save(bspline));

		o.ws.load(lagrange);
		assertTrue(o.ws.isLagrange());
		assertTrue(o.ws.vergelijkMode(Modes.ENKEL_LAGRANGE));
		assertArrayEquals(new int[][] {{100, 100}, {200, 300}, {300, 150}}, o.ws.getCoords());
		assertArrayEquals(new double[] {0, 0.3, 1}, o.ws.getKnopenVector());

		o.ws.load(bspline);
		assertTrue(o.ws.vergelijkMode(Modes.BSPLINES));
		assertEquals(4, o.ws.getGraad());
		assertArrayEquals(punten, o.ws.getCoords());
		assertArrayEquals(knopen, o.ws.getKnopenVector());
		assertNotNull(o.ws.getShape());
	}

	@Test
	void eenAnderBestandWordtGeweigerdEnLaatDeKrommeStaan() throws Exception {
		Opstelling o = new Opstelling();
		o.klik(100, 100);
		o.klik(200, 300);
		File configuratie = new File("Configuratie/configuratie.xml");
		// Another XML file that is not a curve must throw.
		assertThrows(Exception.class, () -> o.ws.load(configuratie));
		File kapot = map.resolve("kapot.xml").toFile();
		// A degree 3 B-spline with one knot and one point cannot be built, so the load must fail.
		Files.writeString(kapot.toPath(), "<kromme type=\"BSpline\" graad=\"3\"><knoop>0</knoop><punt x=\"1\" y=\"2\"/></kromme>");
		assertThrows(Exception.class, () -> o.ws.load(kapot), "te weinig knopen");
		// After both failed loads the two clicked points are still in place.
		assertArrayEquals(new int[][] {{100, 100}, {200, 300}}, o.ws.getCoords());
		assertFalse(o.ws.save(map.resolve("geen/map/k.xml").toFile()));
	}

	@Test
	void titelEnWijzigingVolgenNieuwWijzigenOpslaanEnOpenen() throws Exception {
		Opstelling o = new Opstelling();
		assertFalse(o.ws.isVeranderd());
		assertFalse(o.ws.isSaved());
		assertEquals("ComputerGraphicsIllustrator - naamloos.cg", o.ws.getTitel());
		o.klik(100, 100);
		assertTrue(o.ws.isVeranderd());
		File bestand = map.resolve("k.xml").toFile();
		assertTrue(o.ws.save(bestand));
		assertFalse(o.ws.isVeranderd());
		assertEquals("ComputerGraphicsIllustrator - k.xml", o.ws.getTitel());
		o.klik(200, 100);
		// Passing null saves to the file of the last save.
		assertTrue(o.ws.save(null), "opslaan zonder te vragen schrijft naar hetzelfde bestand");
		// A new curve clears the saved flag.
		o.ws.nieuw(new Lagrange());
		assertFalse(o.ws.isSaved());
		o.ws.load(bestand);
		assertEquals(2, o.ws.getAantalControlePunten());
		assertFalse(o.ws.isVeranderd());
		assertEquals("ComputerGraphicsIllustrator - k.xml", o.ws.getTitel());
	}

	@Test
	void gifExportSchrijftHetTekenvenster() throws Exception {
		Opstelling o = new Opstelling();
		o.klik(100, 100);
		o.klik(200, 300);
		File gif = map.resolve("k.gif").toFile();
		// The image takes the drawing window's 600 by 400 bounds from Opstelling.
		assertTrue(o.ws.saveGif(gif, o.teken));
		BufferedImage beeld = ImageIO.read(gif);
		assertEquals(600, beeld.getWidth());
		assertEquals(400, beeld.getHeight());
		// The corner pixel is background, while (100,100) lies on the first drawn point.
		assertNotEquals(beeld.getRGB(5, 5), beeld.getRGB(100, 100), "het punt is getekend");
	}
}
