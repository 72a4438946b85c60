/*
 * Example host, standing in for the simulator that loads this simulation: it builds the stage,
 * hands typed commands to the handlers as the mouse and the menus would, and runs a solist
 * program. It prints the board as text instead of drawing it.
 */
import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import theater.Actor;
import theater.Component;
import theater.Description;
import theater.Invisible;
import theater.Prop;

public class Simulator {
	/**
	 * Component matches everything on a cell, so the result is all components there.
	 */
	static final Class[] ALLE = {Component.class};

	public static void main(String[] args) throws Exception {
		Actor.setSolistClass(Spieler.class);
		MyPerformance performance = new MyPerformance();
		Spielfeld stage = new Spielfeld();
		performance.setActiveStage(stage);
		if (args.length > 0) {
			// A compiled program takes the solist's place, as a copy of it.
			Actor solist = stage.getSolist();
			// The class named in args[0] needs a public constructor that takes a Spieler.
			Object program = Class.forName(args[0]).getConstructor(Spieler.class).newInstance(solist);
			stage.setSolist((Actor) program, solist.getColumn(), solist.getRow());
		}
		List<Method> befehle = new ArrayList<>();
		for (Method method : Spieler.class.getDeclaredMethods()) {
			if (Modifier.isPublic(method.getModifiers()) && !method.isAnnotationPresent(Invisible.class)) {
				befehle.add(method);
				// Every public method without @Invisible needs @Description; otherwise value()
				// throws a NullPointerException.
				System.out.println(method.getName() + ": " + method.getAnnotation(Description.class).value());
			}
		}
		zeige(stage);
		Thread thread = null;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String zeile; (zeile = in.readLine()) != null; ) {
			// The limit of 2 keeps the rest of the line whole for "size". An empty line gives the
			// command "" and is reported as unknown.
			String[] worte = zeile.trim().split("\\s+", 2);
			String befehl = worte[0];
			String rest = worte.length > 1 ? worte[1] : "";
			if (befehl.equals("size")) {
				// The dialog is answered with the rest of the line; none cancels it.
				groesse(stage, rest.isEmpty() ? null : rest);
				zeige(stage);
				continue;
			}
			if (befehl.equals("start")) {
				thread = new Thread(() -> {
					try {
						performance.run();
					} catch (RuntimeException e) {
						System.out.println(e.getMessage());
					}
					zeige(stage);
				});
				thread.start();
				continue;
			}
			int[] a;
			try {
				// A word that is not a number makes a null. Then no command below matches, and the
				// line is reported as unknown.
				a = rest.isEmpty() ? new int[0] : Arrays.stream(rest.split("\\s+")).mapToInt(Integer::parseInt).toArray();
			} catch (NumberFormatException e) {
				a = null;
			}
			boolean zelle = a != null && a.length == 2;
			// Commands take row first and the stage takes column first: "click 2 3" is column 3,
			// row 2.
			if ((befehl.equals("new") || befehl.equals("click")) && zelle
					&& (a[0] < 0 || a[1] < 0 || a[0] >= stage.getSize() || a[1] >= stage.getSize())) {
				System.out.println("Außerhalb des Spielfeldes");
			} else if (befehl.equals("new") && zelle) {
				Prop prop = new NewDame().newProp();
				// newProp gives null while a performance runs; then nothing is placed.
				if (prop != null) stage.add(prop, a[1], a[0]);
			} else if (befehl.equals("click") && zelle) {
				new DameLoeschen().handleClick(stage, stage.getSolist(), a[1], a[0], stage.getComponentsAt(a[1], a[0], ALLE));
			} else if (befehl.equals("drag") && a != null && a.length == 4) {
				// "drag r c r2 c2" moves every queen on (r/c) to (r2/c2); setLocation may refuse
				// the move.
				for (Component dame : stage.getComponentsAt(a[1], a[0], new Class[] {Dame.class})) dame.setLocation(a[3], a[2]);
			} else {
				Method method = null;
				for (Method m : befehle) {
					// Methods match by name and argument count only; the last match wins.
					if (a != null && m.getName().equals(befehl) && m.getParameterCount() == a.length) method = m;
				}
				if (method == null) {
					System.out.println("Unbekannter Befehl: " + zeile);
					continue;
				}
				// invoke unboxes the Integers for the int parameters.
				Object[] werte = Arrays.stream(a).boxed().toArray();
				try {
					Object ergebnis = method.invoke(stage.getSolist(), werte);
					if (ergebnis != null) System.out.println(ergebnis);
				} catch (InvocationTargetException e) {
					System.out.println(e.getCause().getMessage());
				}
			}
			zeige(stage);
		}
		if (thread != null) thread.join();
		// exit ends the AWT threads that a size dialog starts, which would otherwise keep the JVM
		// running.
		System.exit(0);
	}

	/**
	 * Resizes through SpielfeldGroesse's dialog, which is answered as a user would: with the
	 * answer and OK, or with cancel where the answer is null.
	 */
	static void groesse(Spielfeld stage, String antwort) {
		// handleAction blocks on the dialog, so this timer answers it on the event thread,
		// checking every 20 ms.
		Timer timer = new Timer(20, null);
		timer.addActionListener(e -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && window instanceof JDialog) {
					// This relies on the option pane being the first component of the dialog's
					// content pane.
					JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
					// The input must be set before setValue, because setting the value closes the
					// dialog and the input is read then.
					if (antwort != null) pane.setInputValue(antwort);
					pane.setValue(antwort != null ? JOptionPane.OK_OPTION : JOptionPane.CANCEL_OPTION);
					// Stopping here makes sure only one dialog is answered.
					timer.stop();
				}
			}
		});
		timer.start();
		new SpielfeldGroesse().handleAction(stage, stage.getSolist());
		// While a performance runs there is no dialog to answer.
		timer.stop();
	}

	/** Prints each cell as the first letter of its topmost visible component's image, '.' for the background. */
	static synchronized void zeige(Spielfeld stage) {
		// synchronized because the performance thread also prints the board.
		StringBuilder brett = new StringBuilder();
		for (int row = 0; row < stage.getSize(); row++) {
			for (int column = 0; column < stage.getSize(); column++) {
				Component oben = null;
				for (Component c : stage.getComponentsAt(column, row, ALLE)) {
					// The highest Z wins; with equal Z the first one found stays.
					if (c.isVisible() && (oben == null || c.getZCoordinate() > oben.getZCoordinate())) oben = c;
				}
				// The first letter of the image: "kachel-schwarz.gif" prints as 'k'.
				brett.append(oben == null ? '.' : oben.getImage().charAt(0));
			}
			brett.append('\n');
		}
		System.out.print(brett);
	}
}
