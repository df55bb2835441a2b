/*
 * Stores a key and a level, and classifies the key once, at construction, into two flags by
 * comparing it with strings that are kept only in encoded form. The static initializer splits a
 * packed data string into 37 XOR-masked chunks. decodeString turns one chunk into text on first
 * use, picking the slot from its arguments, and caches the result. The constructor and toString
 * both depend on decodeString, so the static block must have run first, which class loading
 * ensures. toString reads and may advance the shared static MainWindow.mode, so when counting is
 * enabled its output depends on earlier calls.
 */
package app.ui;

/**
 * Each instance holds a key, its level and two flags computed from the key; the static accessors
 * below read these fields for code in the same package.
 */
public class Token
{
    /**
     * Tested against decoded prefixes and exact values in both the constructor and toString.
     */
    private String key;
    /**
     * Appended by toString right after the key and returned unchanged by getLevel.
     */
    private int level;
    /**
     * Fixed at construction: set when the key passes the first group of decoded tests in the
     * constructor.
     */
    private final boolean primary;
    /**
     * Fixed at construction from a second group of prefix and exact-value tests, evaluated
     * independently of the primary group.
     */
    private final boolean secondary;

    /**
     * encodedStrings holds the masked chunks from the static block; decodedStrings is a cache of
     * the same size that decodeString fills slot by slot, where null means not yet decoded.
     */
    private static final String[] encodedStrings, decodedStrings;

    static
    {
        // One slot per chunk; 37 slots are reserved, so both blocks together can supply at most 37
        // chunks.
        String[] strings = new String[37];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // Length of the first chunk only; every later chunk length is read from the data itself.
        int chunkLength = 10;
        // Starts one before the data so that the pre-increment in the substring call lands on
        // index 0 for the first chunk.
        int pos = -1;
        boolean secondPart = false;

        // The data holds length-prefixed chunks; a second block follows the first
        while (true)
        {
            // ++pos is evaluated before pos + chunkLength, so the end index already includes the
            // increment; with pos -1 and length 10 this reads indices 0 to 9.
            String chunk = data.substring(++pos, pos + chunkLength);
            char[] aChar = chunk.toCharArray();
            int j = 0;

            do
            {
                int mask;

                // The mask cycles with period 7 over positions in the chunk, so position 7 reuses
                // the mask of position 0, position 8 that of position 1, and so on.
                switch (j % 7)
                {
                    case 0: mask = 87; break;
                    case 1: mask = 82; break;
                    case 2: mask = 50; break;
                    case 3: mask = 31; break;
                    case 4: mask = 124; break;
                    case 5: mask = 69; break;
                    default: mask = 53;
                }

                // XOR is its own inverse, so applying the same mask twice returns the original
                // character; the result is the per-slot form that decodeString processes later.
                aChar[j] = (char)(aChar[j] ^ mask);
                j++;
            }
            while (j < aChar.length);

            // Chunks are stored in reading order, so a chunk's slot is its position in the first
            // block, with numbering continuing through the second block.
            strings[count++] = new String(aChar).intern();

            // After a chunk, pos points at the character that follows it; if that character exists
            // it gives the next chunk's length, and the next ++pos skips over it. With the first
            // chunk at 0 to 9, pos becomes 10, the length is read at index 10, and the next chunk
            // starts at 11.
            if ((pos += chunkLength) < dataLength)
            {
                // The char is widened directly to an int, so one chunk can be up to 65535
                // characters long.
                chunkLength = data.charAt(pos);
                continue;
            }

            // The loop ends only when the second block is used up; reaching the end of the first
            // block switches to the second instead.
            if (secondPart)
            {
                break;
            }

            // Resets for the second block: new data, a fixed first chunk length of 7, and pos back
            // to -1 so the next read starts at index 0.
            data = "";
            dataLength = data.length();
            chunkLength = 7;
            pos = -1;
            secondPart = true;
        }

        encodedStrings = strings;
        // All slots start null, so each string is decoded only when it is first requested.
        decodedStrings = new String[37];
    }

    /**
     * bs, offset and nSpaces only feed the packed value val below; key and level are stored as
     * given.
     */
    public Token(String key, short bs, int offset, short nSpaces, 
        int level)
    {
        // Places bs in bits 48 to 63, the 32 bits of offset in bits 16 to 47, and the low 16 bits
        // of nSpaces in bits 0 to 15. Shifting offset left by 32 drops its sign extension before
        // the unsigned right shift moves it down. The (int) casts below keep only bits 0 to 31, so
        // the decode calls see the low 16 bits of offset above those of nSpaces, and bs has no
        // effect on them. For example, offset 1 and nSpaces 2 give 0x00010002.
        long val = (long)bs << 48 | (long)offset << 32 >>> 16 |
            (long)nSpaces << 48 >>> 48;

        this.key = key;
        this.level = level;

        // True when the key starts with the first decoded prefix but equals neither of two decoded
        // values, or starts with a second prefix, or equals one of three further values. && binds
        // tighter than ||, and the parentheses tie the two exclusions to the first prefix only.
        // The slot for each call comes from its first argument combined with (int) val, so the
        // same constants select different slots when offset or nSpaces change. Later strings are
        // decoded only if earlier tests fail.
        this.primary = (key.startsWith(decodeString(-408807330 +
            -(char) -30002, -408807330 - 7152, (int) val)) &&
            !key.equals(decodeString(-408807330 + -(char) -29990, 408807330 +
                (char) -26971, (int) val)) &&
            !key.equals(decodeString(-408807330 + -(char) -30017, -408807330 -
                28170, (int) val))) ||
            key.startsWith(decodeString(-408807330 + -(char) -30016, -408807330 -
                12463, (int) val)) ||
            key.equals(decodeString(-408807330 + -(char) -30000, 408807330 +
                21999, (int) val)) ||
            key.equals(decodeString(-408807330 + -(char) -30008, -408807330 -
                24830, (int) val)) ||
            key.equals(decodeString(-408807330 + -(char) -30021, 408807330 +
                (char) -31507, (int) val));

        // True when the key starts with any of five decoded prefixes or equals any of five decoded
        // values; evaluation stops at the first match, so later slots stay undecoded until some
        // key reaches them.
        this.secondary = key.startsWith(decodeString(-408807330 + -(char) -30015,
            408807330 + 14025, (int) val)) ||
            key.startsWith(decodeString(-408807330 + -(char) -30012, -408807330 -
                22826, (int) val)) ||
            key.startsWith(decodeString(-408807330 + -(char) -30024, 408807330 +
                28021, (int) val)) ||
            key.startsWith(decodeString(-408807330 + -(char) -29992, 408807330 +
                21605, (int) val)) ||
            key.startsWith(decodeString(-408807330 + -(char) -30001, -408807330 -
                9634, (int) val)) ||
            key.equals(decodeString(-408807330 + -(char) -29989, -408807330 +
                -(char) -29456, (int) val)) ||
            key.equals(decodeString(-408807330 + -(char) -30005, -408807330 -
                32445, (int) val)) ||
            key.equals(decodeString(-408807330 + -(char) -29993, 408807330 +
                13462, (int) val)) ||
            key.equals(decodeString(-408807330 + -(char) -29986, 408807330 +
                31143, (int) val)) ||
            key.equals(decodeString(-408807330 + -(char) -30004, -408807330 -
                21400, (int) val));
    }

    /**
     * Builds a line from the key, the level and decoded text, adding a suffix when the key passes
     * a classification test; which test runs depends on the shared MainWindow.mode.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // A fixed packed value; only its low 32 bits reach decodeString, through the (int) casts.
        long val = 75457909262953L;

        // Key, then a literal, then the level; the suffix tests below examine the key string again
        // rather than the stored primary and secondary flags.
        sb.append(key).append("").append(level);
        // Read once into a local, so every test below sees the same value even though the
        // increment at the end may change the shared field.
        int mode = MainWindow.mode;

        // With a nonzero mode only the first prefix is checked
        if (mode != 0)
        {
            // On a match, appends the same suffix as the secondary-style branch further down,
            // because both calls pass identical arguments. The test in the zero-mode branch below
            // has the same shape as the constructor's primary test: a prefix with two exclusions,
            // a second prefix, then three exact values.
            if (key.startsWith(decodeString(-371190240 - -28939,
                -371190240 - -(char) -6052, (int) val)))
                sb.append(decodeString(-371190240 - -28900,
                -371190240 - -(char) -31896, (int) val));
        }
        else if ((key.startsWith(decodeString(-371190240 - -28939, 
            -371190240 - -(char) -6052, (int) val)) &&
            !key.equals(decodeString(-371190240 - -28959,
            -371190240 - -27875, (int) val)) && !key.equals(decodeString(-371190240 -
            -28950, 371190240 - (char) -27337, (int) val))) ||
            key.startsWith(decodeString(-371190240 - -28938,
            371190240 - (char) -22610, (int) val)) ||
            key.equals(decodeString(-371190240 - -28934,
            371190240 - (char) -30226, (int) val)) ||
            key.equals(decodeString(-371190240 - -28955,
            -371190240 - -32582, (int) val)) ||
            key.equals(decodeString(-371190240 - -28903,
            371190240 - (char) -25138, (int) val)))
            sb.append(decodeString(-371190240 - -28948,
            -371190240 - -(char) -10935, (int) val));
        else if (key.startsWith(decodeString(-371190240 - -28942,
            371190240 - (char) -6632, (int) val)) ||
            key.startsWith(decodeString(-371190240 - -28930,
            371190240 - (char) -32433, (int) val)) ||
            key.startsWith(decodeString(-371190240 - -28902,
            -371190240 - -(char) -27628, (int) val)) ||
            key.startsWith(decodeString(-371190240 - -28951,
            371190240 - (char) -32136, (int) val)) ||
            key.startsWith(decodeString(-371190240 - -28952,
            371190240 - (char) -25671, (int) val)) ||
            key.equals(decodeString(-371190240 - -28937,
            371190240 - (char) -8849, (int) val)) ||
            key.equals(decodeString(-371190240 - -28936,
            -371190240 - -(char) -30331, (int) val)) ||
            key.equals(decodeString(-371190240 - -28946,
            371190240 - 28176, (int) val)) ||
            key.equals(decodeString(-371190240 - -28929,
            -371190240 - -(char) -15078, (int) val)) ||
            key.equals(decodeString(-371190240 - -28943,
            -371190240 - -(char) -7240, (int) val)))
            sb.append(decodeString(-371190240 - -28900,
            -371190240 - -(char) -31896, (int) val));
        // Appended on every call, whichever branch ran.
        sb.append(decodeString(-371190240 - -28954, 
            371190240 - 32437, (int) val));
        // Each call with counting enabled advances mode by one. Starting from 0, the first call
        // runs the full test chain; a following call sees 1 and takes the single-prefix path,
        // unless the field changes in between.
        if (Settings.countingEnabled)
        {
            // Written back to the static field, so the new value is seen by every Token and by any
            // other code that reads MainWindow.mode.
            mode++;
            MainWindow.mode = mode;
        }
        return sb.toString();
    }

    /**
     * These package-level accessors take the instance as an argument instead of being instance
     * methods; they fail with NullPointerException when passed a null token.
     */
    static int getLevel(Token token)
    {
        return (token.level);
    }

    static boolean isPrimary(Token token)
    {
        return (token.primary);
    }

    static boolean isSecondary(Token token)
    {
        return (token.secondary);
    }

    static String getKey(Token token)
    {
        return (token.key);
    }
    
    // Decodes the string in the slot chosen by the keys and caches it
    private static String decodeString(int indexKey, int charKey, int
        classKey)
    {
        // The slot is the low 16 bits of indexKey XOR classKey XOR 0xd4d. Only results from 0 to
        // 36 address a real slot, so each caller's constant has to match the classKey it is
        // combined with.
        int index = (indexKey ^ classKey ^ 0xd4d) & 0xffff,
            shift;

        // Once a slot is decoded, later requests return the cached string without repeating the
        // work.
        if (decodedStrings[index] == null)
        {
            // toCharArray returns a fresh array, so decoding in place leaves the stored chunk
            // unchanged.
            char[] chars = encodedStrings[index].toCharArray();

            // The low byte of the first character selects the shift through this fixed table,
            // which covers every byte value; a low byte of 255 reaches the default.
            switch (chars[0] & 0xff)
            {
                case 0: shift = 3; break;
                case 1: shift = 148; break;
                case 2: shift = 208; break;
                case 3: shift = 248; break;
                case 4: shift = 108; break;
                case 5: shift = 115; break;
                case 6: shift = 35; break;
                case 7: shift = 250; break;
                case 8: shift = 77; break;
                case 9: shift = 129; break;
                case 10: shift = 70; break;
                case 11: shift = 196; break;
                case 12: shift = 21; break;
                case 13: shift = 103; break;
                case 14: shift = 64; break;
                case 15: shift = 187; break;
                case 16: shift = 5; break;
                case 17: shift = 245; break;
                case 18: shift = 112; break;
                case 19: shift = 109; break;
                case 20: shift = 66; break;
                case 21: shift = 224; break;
                case 22: shift = 6; break;
                case 23: shift = 104; break;
                case 24: shift = 67; break;
                case 25: shift = 69; break;
                case 26: shift = 205; break;
                case 27: shift = 182; break;
                case 28: shift = 4; break;
                case 29: shift = 184; break;
                case 30: shift = 71; break;
                case 31: shift = 31; break;
                case 32: shift = 254; break;
                case 33: shift = 181; break;
                case 34: shift = 144; break;
                case 35: shift = 57; break;
                case 36: shift = 134; break;
                case 37: shift = 159; break;
                case 38: shift = 212; break;
                case 39: shift = 62; break;
                case 40: shift = 90; break;
                case 41: shift = 229; break;
                case 42: shift = 209; break;
                case 43: shift = 204; break;
                case 44: shift = 131; break;
                case 45: shift = 241; break;
                case 46: shift = 88; break;
                case 47: shift = 30; break;
                case 48: shift = 73; break;
                case 49: shift = 78; break;
                case 50: shift = 20; break;
                case 51: shift = 137; break;
                case 52: shift = 29; break;
                case 53: shift = 13; break;
                case 54: shift = 106; break;
                case 55: shift = 186; break;
                case 56: shift = 211; break;
                case 57: shift = 162; break;
                case 58: shift = 85; break;
                case 59: shift = 197; break;
                case 60: shift = 45; break;
                case 61: shift = 185; break;
                case 62: shift = 253; break;
                case 63: shift = 37; break;
                case 64: shift = 75; break;
                case 65: shift = 216; break;
                case 66: shift = 7; break;
                case 67: shift = 207; break;
                case 68: shift = 141; break;
                case 69: shift = 27; break;
                case 70: shift = 155; break;
                case 71: shift = 244; break;
                case 72: shift = 23; break;
                case 73: shift = 113; break;
                case 74: shift = 231; break;
                case 75: shift = 150; break;
                case 76: shift = 160; break;
                case 77: shift = 177; break;
                case 78: shift = 163; break;
                case 79: shift = 143; break;
                case 80: shift = 51; break;
                case 81: shift = 132; break;
                case 82: shift = 213; break;
                case 83: shift = 174; break;
                case 84: shift = 1; break;
                case 85: shift = 246; break;
                case 86: shift = 95; break;
                case 87: shift = 237; break;
                case 88: shift = 188; break;
                case 89: shift = 154; break;
                case 90: shift = 226; break;
                case 91: shift = 206; break;
                case 92: shift = 60; break;
                case 93: shift = 22; break;
                case 94: shift = 96; break;
                case 95: shift = 193; break;
                case 96: shift = 80; break;
                case 97: shift = 44; break;
                case 98: shift = 214; break;
                case 99: shift = 39; break;
                case 100: shift = 158; break;
                case 101: shift = 125; break;
                case 102: shift = 201; break;
                case 103: shift = 252; break;
                case 104: shift = 10; break;
                case 105: shift = 243; break;
                case 106: shift = 228; break;
                case 107: shift = 133; break;
                case 108: shift = 161; break;
                case 109: shift = 87; break;
                case 110: shift = 48; break;
                case 111: shift = 135; break;
                case 112: shift = 86; break;
                case 113: shift = 61; break;
                case 114: shift = 58; break;
                case 115: shift = 32; break;
                case 116: shift = 105; break;
                case 117: shift = 130; break;
                case 118: shift = 183; break;
                case 119: shift = 19; break;
                case 120: shift = 195; break;
                case 121: shift = 56; break;
                case 122: shift = 219; break;
                case 123: shift = 117; break;
                case 124: shift = 202; break;
                case 125: shift = 83; break;
                case 126: shift = 15; break;
                case 127: shift = 118; break;
                case 128: shift = 98; break;
                case 129: shift = 178; break;
                case 130: shift = 215; break;
                case 131: shift = 0; break;
                case 132: shift = 157; break;
                case 133: shift = 74; break;
                case 134: shift = 128; break;
                case 135: shift = 140; break;
                case 136: shift = 242; break;
                case 137: shift = 11; break;
                case 138: shift = 203; break;
                case 139: shift = 8; break;
                case 140: shift = 41; break;
                case 141: shift = 156; break;
                case 142: shift = 152; break;
                case 143: shift = 232; break;
                case 144: shift = 198; break;
                case 145: shift = 47; break;
                case 146: shift = 240; break;
                case 147: shift = 49; break;
                case 148: shift = 180; break;
                case 149: shift = 239; break;
                case 150: shift = 192; break;
                case 151: shift = 59; break;
                case 152: shift = 166; break;
                case 153: shift = 33; break;
                case 154: shift = 114; break;
                case 155: shift = 221; break;
                case 156: shift = 9; break;
                case 157: shift = 222; break;
                case 158: shift = 234; break;
                case 159: shift = 151; break;
                case 160: shift = 24; break;
                case 161: shift = 122; break;
                case 162: shift = 167; break;
                case 163: shift = 236; break;
                case 164: shift = 120; break;
                case 165: shift = 210; break;
                case 166: shift = 194; break;
                case 167: shift = 168; break;
                case 168: shift = 191; break;
                case 169: shift = 116; break;
                case 170: shift = 147; break;
                case 171: shift = 16; break;
                case 172: shift = 238; break;
                case 173: shift = 121; break;
                case 174: shift = 102; break;
                case 175: shift = 225; break;
                case 176: shift = 153; break;
                case 177: shift = 175; break;
                case 178: shift = 123; break;
                case 179: shift = 93; break;
                case 180: shift = 200; break;
                case 181: shift = 17; break;
                case 182: shift = 40; break;
                case 183: shift = 145; break;
                case 184: shift = 43; break;
                case 185: shift = 235; break;
                case 186: shift = 28; break;
                case 187: shift = 126; break;
                case 188: shift = 89; break;
                case 189: shift = 199; break;
                case 190: shift = 34; break;
                case 191: shift = 220; break;
                case 192: shift = 55; break;
                case 193: shift = 223; break;
                case 194: shift = 164; break;
                case 195: shift = 94; break;
                case 196: shift = 169; break;
                case 197: shift = 218; break;
                case 198: shift = 251; break;
                case 199: shift = 38; break;
                case 200: shift = 42; break;
                case 201: shift = 170; break;
                case 202: shift = 172; break;
                case 203: shift = 46; break;
                case 204: shift = 52; break;
                case 205: shift = 179; break;
                case 206: shift = 50; break;
                case 207: shift = 91; break;
                case 208: shift = 136; break;
                case 209: shift = 92; break;
                case 210: shift = 149; break;
                case 211: shift = 79; break;
                case 212: shift = 97; break;
                case 213: shift = 63; break;
                case 214: shift = 124; break;
                case 215: shift = 36; break;
                case 216: shift = 249; break;
                case 217: shift = 142; break;
                case 218: shift = 26; break;
                case 219: shift = 25; break;
                case 220: shift = 53; break;
                case 221: shift = 227; break;
                case 222: shift = 84; break;
                case 223: shift = 82; break;
                case 224: shift = 111; break;
                case 225: shift = 127; break;
                case 226: shift = 233; break;
                case 227: shift = 173; break;
                case 228: shift = 100; break;
                case 229: shift = 99; break;
                case 230: shift = 247; break;
                case 231: shift = 101; break;
                case 232: shift = 165; break;
                case 233: shift = 18; break;
                case 234: shift = 54; break;
                case 235: shift = 14; break;
                case 236: shift = 12; break;
                case 237: shift = 146; break;
                case 238: shift = 176; break;
                case 239: shift = 217; break;
                case 240: shift = 189; break;
                case 241: shift = 138; break;
                case 242: shift = 230; break;
                case 243: shift = 139; break;
                case 244: shift = 255; break;
                case 245: shift = 2; break;
                case 246: shift = 171; break;
                case 247: shift = 107; break;
                case 248: shift = 110; break;
                case 249: shift = 72; break;
                case 250: shift = 119; break;
                case 251: shift = 190; break;
                case 252: shift = 65; break;
                case 253: shift = 81; break;
                case 254: shift = 76; break;
                default: shift = 68;
            }

            // Both rolling keys start from charKey XOR classKey, so, like the slot index, they
            // depend on the caller's packed value.
            int key2c = charKey ^ classKey;
            // The low byte minus the shift, wrapped into 0 to 255 below; for example, a low byte
            // of 10 with a shift of 20 gives -10, which becomes 246.
            int key2a = (key2c & 0xff) - shift;

            if (key2a < 0)
            {
                key2a += 1 << 8;
            }

            // Bits 8 to 15 of key2c, wrapped the same way; the 0xffff mask discards all higher
            // bits first.
            int key2b = ((key2c & 0xffff) >>> 8) - shift;

            if (key2b < 0)
            {
                key2b += 1 << 8;
            }

            // Even and odd positions use separate rolling keys
            for (int i = 0; i < chars.length; i++)
            {
                // Positions 0, 2, 4 and so on use key2a, positions 1, 3, 5 and so on use key2b,
                // and each key advances only on its own positions.
                if ((i % 2) == 0)
                {
                    chars[i] = (char)(chars[i] ^ key2a);
                    // The next key is the current one rotated right by 3 within 8 bits, XORed with
                    // the character just decoded, then masked to a byte. For example, key 1
                    // rotates to 32, and after XOR with a decoded 65 it becomes 97. Because each
                    // key takes in the decoded text, a wrong starting key corrupts every later
                    // position of that parity.
                    key2a = ((key2a >>> 3 | key2a << 5) ^ chars[i]) & 0xff;
                }
                else
                {
                    chars[i] = (char)(chars[i] ^ key2b);
                    key2b = ((key2b >>> 3 | key2b << 5) ^ chars[i]) & 0xff;
                }
            }

            // Interned and stored; nothing here clears a cache entry, so a slot keeps its first
            // decoded value.
            decodedStrings[index] = new String(chars).intern();
        }

        return (decodedStrings[index]);
    }
}
