/*
 * Builds and searches a fixed, in-memory table of named chord entries held in one static Vector.
 * populate() must run before findChord(). It creates a fresh Vector and appends 156 Chord objects,
 * 13 for each of the 12 roots C through B, each pairing a name with a six-element int array.
 * findChord() then scans that shared Vector in insertion order and returns the first Chord whose
 * name equals the requested string, or null when none does. Because the state is static, every
 * caller in the process sees the same table.
 */
package com.renvomex.android.guitar;

import java.util.Iterator;
import java.util.Vector;

/**
 * Has only static members, so the table is reached through the class itself rather than through an
 * instance. Being package-private, it can only be called from code in com.renvomex.android.guitar.
 */
class ChordTable {
	/**
	 * Raw-typed Vector of Chord objects that stays null until populate() runs. findChord() depends
	 * on it being set because it calls iterator() on it directly.
	 */
	private static Vector chords;
	
	/**
	 * Fills the table in a fixed order. Roots ascend by semitone from C to B using sharp names
	 * only, and each root's 13 entries are added as plain, 7, m, m7, maj7, 5, aug, dim, º, sus4,
	 * sus2, 6, add9. That order fixes every entry's index; for example, the C# group occupies
	 * indices 13 to 25. Every array has exactly six values, ranging from -1 up to 9, and how they
	 * are read is left to Chord.
	 */
	public static void populate() {
		// Assigning a new Vector rather than appending to the existing one keeps the table at 156
		// entries however often populate() is called. Chord objects returned by earlier lookups
		// stay usable but are no longer the ones findChord() returns.
		chords = new Vector();
		
		// C, C7, Cm, Cm7, Cmaj7, C5, C6, Caug, Cdim, Cº, Cadd9, Csus4, Csus2
		chords.add(new Chord("C", 	new int [] {0, 1, 0, 2, 3, 0}));
		// The C group spans indices 0 to 12, so a lookup of any C chord finishes after at most 13
		// comparisons.
		chords.add(new Chord("C7", 	new int [] {0, 1, 3, 2, 3, 0}));
		chords.add(new Chord("Cm", 	new int [] {3, 4, 5, 5, 3, 3}));
		chords.add(new Chord("Cm7", new int [] {3, 4, 3, 5, 3, 3}));
		chords.add(new Chord("Cmaj7", new int [] {0, 0, 0, 2, 3, 0}));
		chords.add(new Chord("C5", 	new int [] {-1, -1, 5, 5, 3, -1}));
		chords.add(new Chord("Caug", new int [] {0, 1, 1, 2, 3, -1}));
		chords.add(new Chord("Cdim", new int [] {-1, 4, 5, 4, 3, -1}));
		chords.add(new Chord("Cº", new int [] {5, 4, 5, 4, -1, -1}));
		chords.add(new Chord("Csus4",new int [] {3, 6, 5, 5, 3, 3}));
		chords.add(new Chord("Csus2",new int [] {3, 3, 5, 5, 3, 3}));
		chords.add(new Chord("C6",new int [] {3, 1, 2, 2, 3, -1}));
		chords.add(new Chord("Cadd9",new int [] {0, 3, 0, 2, 3, -1}));
		
		// C#, C#7, C#m, C#m7, C#maj7, C#5, C#6, C#aug, C#dim, C#º, C#add9, C#sus4, C#sus2
		chords.add(new Chord("C#", 	new int [] {1, 2, 1, 3, 4, 1}));
		// The C# group spans indices 13 to 25. Names use the sharp sign, so a request such as "Db"
		// finds nothing and returns null.
		chords.add(new Chord("C#7", new int [] {4, 6, 4, 6, 4, 4}));
		chords.add(new Chord("C#m", 	new int [] {4, 5, 6, 6, 4, 4}));
		chords.add(new Chord("C#m7", new int [] {4, 5, 4, 6, 4, 4}));
		chords.add(new Chord("C#maj7", new int [] {1, 1, 1, 3, 4, 1}));
		chords.add(new Chord("C#5", 	new int [] {-1, -1, 6, 6, 4, -1}));
		chords.add(new Chord("C#aug", new int [] {1, 2, 2, 3, 4, -1}));
		chords.add(new Chord("C#dim", new int [] {0, 2, 0, 2, 4, -1}));
		chords.add(new Chord("C#º", new int [] {3, 2, 3, 2, -1, -1}));
		chords.add(new Chord("C#sus4",new int [] {4, 7, 6, 6, 4, 4}));
		chords.add(new Chord("C#sus2",new int [] {4, 4, 6, 6, 4, 4}));
		chords.add(new Chord("C#6",new int [] {4, 2, 3, 3, 4, -1}));
		chords.add(new Chord("C#add9",new int [] {1, 2, 1, 1, 4, -1}));
		
		// D, D7, Dm, Dm7, Dmaj7, D5, D6, Daug, Ddim, Dº, Dadd9, Dsus4, Dsus2
		chords.add(new Chord("D", 	new int [] {2, 3, 2, 0, 0, -1}));
		// The D group spans indices 26 to 38; findChord("Dm") reaches Dm at index 28 after 29
		// equals comparisons.
		chords.add(new Chord("D7", 	new int [] {2, 1, 2, 0, 0, -1}));
		chords.add(new Chord("Dm", 	new int [] {1, 3, 2, 0, 0, -1}));
		chords.add(new Chord("Dm7", new int [] {1, 1, 2, 0, 0, -1}));
		chords.add(new Chord("Dmaj7", new int [] {2, 2, 2, 0, 0, -1}));
		chords.add(new Chord("D5", 	new int [] {-1, -1, 7, 7, 5, -1}));
		chords.add(new Chord("Daug", new int [] {2, 3, 3, 0, -1, -1}));
		chords.add(new Chord("Ddim", new int [] {1, 3, 1, 0, -1, -1}));
		chords.add(new Chord("Dº", new int [] {1, 0, 1, 0, -1, -1}));
		chords.add(new Chord("Dsus4",new int [] {5, 8, 7, 7, 5, 5}));
		chords.add(new Chord("Dsus2",new int [] {5, 5, 7, 7, 5, 5}));
		chords.add(new Chord("D6",new int [] {2, 0, 2, 0, -1, -1}));
		chords.add(new Chord("Dadd9",new int [] {2, 3, 2, 2, 5, -1}));
		
		// D#, D#7, D#m, D#m7, D#maj7, D#5, D#6, D#aug, D#dim, D#º, D#add9, D#sus4, D#sus2
		chords.add(new Chord("D#", 	new int [] {3, 4, 3, 5, 6, 3}));
		// The D# group spans indices 39 to 51. D#sus4 holds the table's largest value, 9, which E5
		// and B5 also contain.
		chords.add(new Chord("D#7", new int [] {6, 8, 6, 8, 6, 6}));
		chords.add(new Chord("D#m", 	new int [] {6, 7, 8, 8, 6, 6}));
		chords.add(new Chord("D#m7", new int [] {6, 7, 6, 8, 6, 6}));
		chords.add(new Chord("D#maj7", new int [] {6, 8, 7, 8, 6, 6}));
		chords.add(new Chord("D#5", 	new int [] {-1, -1, 8, 8, 6, -1}));
		chords.add(new Chord("D#aug", new int [] {3, 0, 0, 1, -1, -1}));
		chords.add(new Chord("D#dim", new int [] {2, 4, 2, 1, -1, -1}));
		chords.add(new Chord("D#º", new int [] {2, 1, 2, 1, -1, -1}));
		chords.add(new Chord("D#sus4",new int [] {6, 9, 8, 8, 6, 6}));
		chords.add(new Chord("D#sus2",new int [] {6, 6, 8, 8, 6, 6}));
		chords.add(new Chord("D#6",new int [] {3, 1, 3, 1, -1, -1}));
		chords.add(new Chord("D#add9",new int [] {3, 4, 3, 3, 6, -1}));

		// E, E7, Em, Em7, Emaj7, E5, E6, Eaug, Edim, Eº, Eadd9, Esus4, Esus2
		chords.add(new Chord("E", 	new int [] {0, 0, 1, 2, 2, 0}));
		// The E group spans indices 52 to 64.
		chords.add(new Chord("E7", 	new int [] {0, 0, 1, 0, 2, 0}));
		chords.add(new Chord("Em", 	new int [] {0, 0, 0, 2, 2, 0}));
		chords.add(new Chord("Em7", new int [] {0, 0, 0, 0, 2, 0}));
		chords.add(new Chord("Emaj7", new int [] {0, 0, 1, 1, 2, 0}));
		chords.add(new Chord("E5", 	new int [] {-1, -1, 9, 9, 7, -1}));
		chords.add(new Chord("Eaug", new int [] {0, 1, 1, 2, 3, -1}));
		chords.add(new Chord("Edim", new int [] {3, 5, 3, 2, -1, -1}));
		chords.add(new Chord("Eº", new int [] {3, 2, 3, 2, -1, -1}));
		chords.add(new Chord("Esus4",new int [] {0, 0, 2, 2, 2, 0}));
		chords.add(new Chord("Esus2",new int [] {2, 0, 4, 2, 2, 0}));
		chords.add(new Chord("E6",new int [] {0, 2, 1, 2, 2, 0}));
		chords.add(new Chord("Eadd9",new int [] {2, 0, 1, 2, 2, 0}));
		
		// F, F7, Fm, Fm7, Fmaj7, F5, Faug, Fdim, Fº, Fsus4, Fsus2, F6, Fadd9
		chords.add(new Chord("F", 	new int [] {1, 1, 2, 3, 3, 1}));
		// The F group spans indices 65 to 77.
		chords.add(new Chord("F7", 	new int [] {1, 1, 2, 1, 3, 1}));
		chords.add(new Chord("Fm", 	new int [] {1, 1, 1, 3, 3, 1}));
		chords.add(new Chord("Fm7", new int [] {1, 1, 1, 1, 3, 1}));
		chords.add(new Chord("Fmaj7", new int [] {0, 1, 2, 3, -1, 1}));
		chords.add(new Chord("F5", 	new int [] {-1, -1, -1, 3, 3, 1}));
		chords.add(new Chord("Faug", new int [] {1, 2, 2, 3, -1, -1}));
		chords.add(new Chord("Fdim", new int [] {1, 0, 1, 3, -1, -1}));
		chords.add(new Chord("Fº", new int [] {4, 3, 4, 3, -1, -1}));
		chords.add(new Chord("Fsus4",new int [] {1, 1, 3, 3, 1, 1}));
		chords.add(new Chord("Fsus2",new int [] {1, 1, 0, 3, -1, -1}));
		chords.add(new Chord("F6",new int [] {1, 1, 2, 0, 0, 1}));
		chords.add(new Chord("Fadd9",new int [] {1, 1, 0, 3, 0, 1}));
		
		// F#, F#7, F#m, F#m7, F#maj7, F#5, F#6, F#aug, F#dim, F#º, F#add9, F#sus4, F#sus2
		chords.add(new Chord("F#", 	new int [] {2, 2, 3, 4, 4, 2}));
		// The F# group spans indices 78 to 90.
		chords.add(new Chord("F#7", new int [] {2, 2, 3, 2, 4, 2}));
		chords.add(new Chord("F#m", 	new int [] {2, 2, 2, 4, 4, 2}));
		chords.add(new Chord("F#m7", new int [] {2, 2, 2, 2, 4, 2}));
		chords.add(new Chord("F#maj7", new int [] {2, 2, 3, 3, 4, 2}));
		chords.add(new Chord("F#5", 	new int [] {-1, -1, -1, 4, 4, 2}));
		chords.add(new Chord("F#aug", new int [] {2, 3, 3, 0, -1, -1}));
		chords.add(new Chord("F#dim", new int [] {2, 1, 2, 4, -1, -1}));
		chords.add(new Chord("F#º", new int [] {5, 4, 5, 4, -1, -1}));
		chords.add(new Chord("F#sus4",new int [] {2, 2, 4, 4, 2, 2}));
		chords.add(new Chord("F#sus2",new int [] {2, 2, 1, 4, -1, -1}));
		chords.add(new Chord("F#6",new int [] {6, 4, 6, 4, -1, -1}));
		chords.add(new Chord("F#add9",new int [] {4, 2, 3, 4, -1, -1}));

		// G, G7, Gm, Gm7, Gmaj7, G5, Gaug, Gdim, Gº, Gsus4, Gsus2, G6, Gadd9
		chords.add(new Chord("G", 	new int [] {3, 0, 0, 0, 2, 3}));
		// The G group spans indices 91 to 103.
		chords.add(new Chord("G7", 	new int [] {1, 0, 0, 0, 2, 3}));
		chords.add(new Chord("Gm", 	new int [] {3, 3, 3, 5, 5, 3}));
		chords.add(new Chord("Gm7", new int [] {3, 3, 3, 3, 5, 3}));
		chords.add(new Chord("Gmaj7", new int [] {2, 0, 0, 0, 2, 3}));
		chords.add(new Chord("G5", 	new int [] {-1, -1, -1, 5, 5, 3}));
		chords.add(new Chord("Gaug", new int [] {3, 4, 4, 5, -1, -1}));
		chords.add(new Chord("Gdim", new int [] {3, 2, 3, 5, -1, -1}));
		chords.add(new Chord("Gº", new int [] {6, 5, 6, 5, -1, -1}));
		chords.add(new Chord("Gsus4",new int [] {3, 1, 0, 0, 3, 3}));
		chords.add(new Chord("Gsus2",new int [] {3, 3, 0, 0, 0, 3}));
		chords.add(new Chord("G6",new int [] {0, 0, 0, 0, 2, 3}));
		chords.add(new Chord("Gadd9",new int [] {3, 0, 2, 0, 2, 3}));
		
		// G#, G#7, G#m, G#m7, G#maj7, G#5, G#aug, G#dim, G#º, G#add9, G#sus4, G#sus2, G#6
		chords.add(new Chord("G#", 	new int [] {4, 4, 5, 6, 6, 4}));
		// The G# group spans indices 104 to 116.
		chords.add(new Chord("G#7", new int [] {4, 4, 5, 4, 6, 4}));
		chords.add(new Chord("G#m", 	new int [] {4, 4, 4, 6, 6, 4}));
		chords.add(new Chord("G#m7", new int [] {4, 4, 4, 4, 6, 4}));
		chords.add(new Chord("G#maj7", new int [] {4, 4, 5, 5, 6, 4}));
		chords.add(new Chord("G#5", 	new int [] {-1, -1, -1, 6, 6, 4}));
		chords.add(new Chord("G#aug", new int [] {4, 5, 5, 6, -1, -1}));
		chords.add(new Chord("G#dim", new int [] {4, 3, 4, 6, -1, -1}));
		chords.add(new Chord("G#º", new int [] {1, 0, 1, 0, -1, -1}));
		chords.add(new Chord("G#sus4",new int [] {4, 4, 6, 6, 4, 4}));
		chords.add(new Chord("G#sus2",new int [] {4, 4, 3, 6, -1, -1}));
		chords.add(new Chord("G#6",new int [] {1, 1, 1, 1, 3, 4}));
		chords.add(new Chord("G#add9",new int [] {6, 4, 5, 6, -1, -1}));
		
		// A, A7, Am, Am7, Amaj7, A5, Aaug, Adim, Aº, Asus4, Asus2, A6, Aadd9
		chords.add(new Chord("A", 	new int [] {0, 2, 2, 2, 0, 0}));
		// The A group spans indices 117 to 129.
		chords.add(new Chord("A7", 	new int [] {0, 2, 0, 2, 0, 0}));
		chords.add(new Chord("Am", 	new int [] {0, 1, 2, 2, 0, 0}));
		chords.add(new Chord("Am7", new int [] {0, 1, 0, 2, 0, 0}));
		chords.add(new Chord("Amaj7", new int [] {0, 2, 1, 2, 0, 0}));
		chords.add(new Chord("A5", 	new int [] {-1, -1, -1, 7, 7, 5}));
		chords.add(new Chord("Aaug", new int [] {1, 2, 2, 3, 0, -1}));
		chords.add(new Chord("Adim", new int [] {5, 4, 5, 7, 0, -1}));
		chords.add(new Chord("Aº", new int [] {2, 1, 2, 1, -1, -1}));
		chords.add(new Chord("Asus4",new int [] {0, 3, 2, 2, 0, -1}));
		chords.add(new Chord("Asus2",new int [] {0, 0, 2, 2, 0, -1}));
		chords.add(new Chord("A6",new int [] {2, 2, 2, 2, 0, -1}));
		chords.add(new Chord("Aadd9",new int [] {0, 2, 4, 2, 0, -1}));
		
		// A#, A#7, A#m, A#m7, A#maj7, A#5, A#aug, A#dim, A#º, A#sus4, A#sus2, A#6, A#add9
		chords.add(new Chord("A#", 	new int [] {1, 3, 3, 3, 1, 1}));
		// The A# group spans indices 130 to 142.
		chords.add(new Chord("A#7", new int [] {1, 3, 1, 3, 1, 1}));
		chords.add(new Chord("A#m", 	new int [] {1, 2, 3, 3, 1, 1}));
		chords.add(new Chord("A#m7", new int [] {1, 2, 1, 3, 1, 1}));
		chords.add(new Chord("A#maj7", new int [] {1, 3, 2, 3, 1, 1}));
		chords.add(new Chord("A#5", 	new int [] {-1, -1, -1, 8, 8, 6}));
		chords.add(new Chord("A#aug", new int [] {2, 3, 3, 0, 1, -1}));
		chords.add(new Chord("A#dim", new int [] {0, 2, 3, 2, 1, -1}));
		chords.add(new Chord("A#º", new int [] {3, 2, 3, 2, -1, -1}));
		chords.add(new Chord("A#sus4",new int [] {1, 4, 3, 3, 1, 1}));
		chords.add(new Chord("A#sus2",new int [] {1, 1, 3, 3, 1, 1}));
		chords.add(new Chord("A#6",new int [] {1, 3, 0, 3, 1, -1}));
		chords.add(new Chord("A#add9",new int [] {1, 1, 3, 0, 1, -1}));
		
		// B, B7, Bm, Bm7, Bmaj7, B5, Baug, Bdim, Bº, Bsus4, Bsus2, B6, Badd9
		chords.add(new Chord("B", 	new int [] {2, 4, 4, 4, 2, 2}));
		// The B group spans indices 143 to 155, so a lookup of any B chord first compares against
		// 143 other names.
		chords.add(new Chord("B7", 	new int [] {2, 0, 2, 1, 2, -1}));
		chords.add(new Chord("Bm", 	new int [] {2, 3, 4, 4, 2, 2}));
		chords.add(new Chord("Bm7", new int [] {2, 3, 2, 4, 2, 2}));
		chords.add(new Chord("Bmaj7", new int [] {2, 4, 3, 4, 2, 2}));
		chords.add(new Chord("B5", 	new int [] {-1, -1, -1, 9, 9, 7}));
		chords.add(new Chord("Baug", new int [] {3, 0, 0, 1, 2, -1}));
		chords.add(new Chord("Bdim", new int [] {1, 0, 4, 0, 2, -1}));
		chords.add(new Chord("Bº", new int [] {4, 3, 4, 3, -1, -1}));
		chords.add(new Chord("Bsus4",new int [] {2, 5, 4, 4, 2, 2}));
		chords.add(new Chord("Bsus2",new int [] {2, 2, 4, 4, 2, 2}));
		chords.add(new Chord("B6",new int [] {2, 0, 1, 1, 2, -1}));
		// Badd9 is the 156th and final entry, so a findChord() call for it, or for any name not in
		// the table, walks the whole Vector.
		chords.add(new Chord("Badd9",new int [] {2, 2, 4, 1, 2, -1}));
		
	}

	/**
	 * Runs a linear search over the shared table and returns the first Chord whose getName()
	 * equals chordName, or null if none matches. populate() must have run first, because a null
	 * chords field makes the iterator() call throw NullPointerException. The cost grows with
	 * position: "C" needs one comparison and "Badd9" needs 156.
	 */
	public static Chord findChord(String chordName) {
		// Iterates in insertion order, so if the table ever held two entries with the same name,
		// the earlier one would be returned. The table built by populate() has no duplicate names.
		for (Iterator iterator = chords.iterator(); iterator.hasNext();) {
			// The cast is needed because the Vector is raw, and populate() adds nothing but Chord
			// objects to it.
			Chord chord = (Chord) iterator.next();
			// Calling equals on the stored name means a null chordName is passed as an argument
			// rather than dereferenced. Under the equals contract it then matches nothing.
			if (chord.getName().equals(chordName)) {
				return chord;
			}
		}
		// Reached when no name matches, including any flat name or misspelling, so callers must
		// check for null before using the result.
		return null;
	}
}
