/*
 * Maps each resource entry the program refers to onto a fixed int identifier, sorting them into
 * nested holder classes by resource kind so that a caller writes Resources.Layouts.layout_0055 and
 * gets a plain int. Every field is a static final int set from a literal, so it is a compile-time
 * constant that the compiler copies into each class that reads it; a changed number takes effect
 * elsewhere only once those classes are rebuilt. Within one holder all values share the same upper
 * 16 bits, and the lower 16 bits equal the hex suffix of the field name, so any value can be
 * checked by adding its index to the holder's base. The holders keep no state and have no methods,
 * so nothing here depends on call order.
 */
package com.b;

/**
 * Resource identifiers of the application, grouped by resource type.
 * Each field name ends with the entry index of its identifier in hex.
 */
public final class Resources {

    /**
     * Animation identifiers share the base 2130968576, which is 0x7F040000, and each value is that
     * base plus the suffix: anim_000a is 2130968576 + 10 = 2130968586. The suffixes run from 0x04
     * to 0x0f, so indices 0x00 to 0x03 have no field here, and computing an identifier from one of
     * those indices would give a number this holder does not declare.
     */
    public static final class Animations {
        /**
         * First entry of the holder: 2130968580 minus the base 2130968576 leaves 4, matching the
         * suffix 0004. A new field must keep this rule so that its name and its value agree.
         */
        public static final int anim_0004 = 2130968580;
        public static final int anim_0005 = 2130968581;
        public static final int anim_0006 = 2130968582;
        public static final int anim_0007 = 2130968583;
        public static final int anim_0008 = 2130968584;
        public static final int anim_0009 = 2130968585;
        public static final int anim_000a = 2130968586;
        public static final int anim_000b = 2130968587;
        public static final int anim_000c = 2130968588;
        public static final int anim_000d = 2130968589;
        public static final int anim_000e = 2130968590;
        public static final int anim_000f = 2130968591;
    }

    /**
     * Color identifiers use the base 2131165184, or 0x7F070000, and cover suffixes 0x00 through
     * 0x0c. Because each holder has its own upper 16 bits, no color value can equal a value in
     * another holder, even where the suffixes match.
     */
    public static final class Colors {
        /**
         * The fields are not declared in index order. color_0001 comes first and is 2131165184 + 1
         * = 2131165185, so position in the list says nothing about the value.
         */
        public static final int color_0001 = 2131165185;
        /**
         * color_0000 equals the base itself, 2131165184, so the lowest identifier in this holder
         * has all its lower 16 bits clear.
         */
        public static final int color_0000 = 2131165184;
        public static final int color_0004 = 2131165188;
        public static final int color_000b = 2131165195;
        public static final int color_000c = 2131165196;
        public static final int color_0003 = 2131165187;
        public static final int color_0002 = 2131165186;
        public static final int color_0007 = 2131165191;
        public static final int color_0008 = 2131165192;
        public static final int color_0005 = 2131165189;
        public static final int color_0006 = 2131165190;
        public static final int color_000a = 2131165194;
        public static final int color_0009 = 2131165193;
    }

    /**
     * Dimension identifiers start at 2131296256, which is 0x7F090000, and the three entries take
     * indices 0, 1 and 2, so dimen_0002 is 2131296256 + 2 = 2131296258.
     */
    public static final class Dimensions {
        public static final int dimen_0000 = 2131296256;
        public static final int dimen_0001 = 2131296257;
        public static final int dimen_0002 = 2131296258;
    }

    /**
     * Drawable identifiers use the base 2130837504, or 0x7F020000, the smallest base in this
     * class. Their suffixes cover 0x54 through 0x5b and 0x69 through 0xf7, declared in several
     * runs out of order. Indices 0x5c to 0x68 have no field, so code that steps through drawables
     * by adding one to an identifier would cross that gap.
     */
    public static final class Drawables {
        /**
         * drawable_007b is 2130837504 + 0x7b (123) = 2130837627. The run that starts here
         * continues without a break up to 0x94.
         */
        public static final int drawable_007b = 2130837627;
        public static final int drawable_007c = 2130837628;
        public static final int drawable_007d = 2130837629;
        public static final int drawable_007e = 2130837630;
        public static final int drawable_007f = 2130837631;
        public static final int drawable_0080 = 2130837632;
        public static final int drawable_0081 = 2130837633;
        public static final int drawable_0082 = 2130837634;
        public static final int drawable_0083 = 2130837635;
        public static final int drawable_0084 = 2130837636;
        public static final int drawable_0085 = 2130837637;
        public static final int drawable_0086 = 2130837638;
        public static final int drawable_0087 = 2130837639;
        public static final int drawable_0088 = 2130837640;
        public static final int drawable_0089 = 2130837641;
        public static final int drawable_008a = 2130837642;
        public static final int drawable_008b = 2130837643;
        public static final int drawable_008c = 2130837644;
        public static final int drawable_008d = 2130837645;
        public static final int drawable_008e = 2130837646;
        public static final int drawable_008f = 2130837647;
        public static final int drawable_0090 = 2130837648;
        public static final int drawable_0091 = 2130837649;
        public static final int drawable_0092 = 2130837650;
        public static final int drawable_0093 = 2130837651;
        public static final int drawable_0094 = 2130837652;
        /**
         * This single entry drops back to the low end of the range, 2130837504 + 0x54 (84) =
         * 2130837588, between two runs of higher indices. Its neighbours by value are declared
         * much later in this holder.
         */
        public static final int drawable_0054 = 2130837588;
        /**
         * A run from 0xaf to 0xc8 begins here and is followed by the earlier run 0x95 to 0xae, so
         * the declaration order does not match the value order.
         */
        public static final int drawable_00af = 2130837679;
        public static final int drawable_00b0 = 2130837680;
        public static final int drawable_00b1 = 2130837681;
        public static final int drawable_00b2 = 2130837682;
        public static final int drawable_00b3 = 2130837683;
        public static final int drawable_00b4 = 2130837684;
        public static final int drawable_00b5 = 2130837685;
        public static final int drawable_00b6 = 2130837686;
        public static final int drawable_00b7 = 2130837687;
        public static final int drawable_00b8 = 2130837688;
        public static final int drawable_00b9 = 2130837689;
        public static final int drawable_00ba = 2130837690;
        public static final int drawable_00bb = 2130837691;
        public static final int drawable_00bc = 2130837692;
        public static final int drawable_00bd = 2130837693;
        public static final int drawable_00be = 2130837694;
        public static final int drawable_00bf = 2130837695;
        public static final int drawable_00c0 = 2130837696;
        public static final int drawable_00c1 = 2130837697;
        public static final int drawable_00c2 = 2130837698;
        public static final int drawable_00c3 = 2130837699;
        public static final int drawable_00c4 = 2130837700;
        public static final int drawable_00c5 = 2130837701;
        public static final int drawable_00c6 = 2130837702;
        public static final int drawable_00c7 = 2130837703;
        public static final int drawable_00c8 = 2130837704;
        public static final int drawable_0095 = 2130837653;
        public static final int drawable_0096 = 2130837654;
        public static final int drawable_0097 = 2130837655;
        public static final int drawable_0098 = 2130837656;
        public static final int drawable_0099 = 2130837657;
        public static final int drawable_009a = 2130837658;
        public static final int drawable_009b = 2130837659;
        public static final int drawable_009c = 2130837660;
        public static final int drawable_009d = 2130837661;
        public static final int drawable_009e = 2130837662;
        public static final int drawable_009f = 2130837663;
        public static final int drawable_00a0 = 2130837664;
        public static final int drawable_00a1 = 2130837665;
        public static final int drawable_00a2 = 2130837666;
        public static final int drawable_00a3 = 2130837667;
        public static final int drawable_00a4 = 2130837668;
        public static final int drawable_00a5 = 2130837669;
        public static final int drawable_00a6 = 2130837670;
        public static final int drawable_00a7 = 2130837671;
        public static final int drawable_00a8 = 2130837672;
        public static final int drawable_00a9 = 2130837673;
        public static final int drawable_00aa = 2130837674;
        public static final int drawable_00ab = 2130837675;
        public static final int drawable_00ac = 2130837676;
        public static final int drawable_00ad = 2130837677;
        public static final int drawable_00ae = 2130837678;
        /**
         * drawable_0055 is 2130837504 + 85 = 2130837589, exactly one above drawable_0054, even
         * though the two are declared far apart.
         */
        public static final int drawable_0055 = 2130837589;
        public static final int drawable_00e3 = 2130837731;
        public static final int drawable_00e4 = 2130837732;
        public static final int drawable_00e5 = 2130837733;
        public static final int drawable_00e6 = 2130837734;
        public static final int drawable_00e7 = 2130837735;
        public static final int drawable_00e8 = 2130837736;
        public static final int drawable_00e9 = 2130837737;
        public static final int drawable_00ea = 2130837738;
        public static final int drawable_00eb = 2130837739;
        public static final int drawable_00ec = 2130837740;
        public static final int drawable_00ed = 2130837741;
        public static final int drawable_00ee = 2130837742;
        public static final int drawable_00ef = 2130837743;
        public static final int drawable_00f0 = 2130837744;
        public static final int drawable_00f1 = 2130837745;
        public static final int drawable_00f2 = 2130837746;
        public static final int drawable_00f3 = 2130837747;
        public static final int drawable_00f4 = 2130837748;
        public static final int drawable_00f5 = 2130837749;
        public static final int drawable_00f6 = 2130837750;
        public static final int drawable_00f7 = 2130837751;
        public static final int drawable_00c9 = 2130837705;
        public static final int drawable_00ca = 2130837706;
        public static final int drawable_00cb = 2130837707;
        public static final int drawable_00cc = 2130837708;
        public static final int drawable_00cd = 2130837709;
        public static final int drawable_00ce = 2130837710;
        public static final int drawable_00cf = 2130837711;
        public static final int drawable_00d0 = 2130837712;
        public static final int drawable_00d1 = 2130837713;
        public static final int drawable_00d2 = 2130837714;
        public static final int drawable_00d3 = 2130837715;
        public static final int drawable_00d4 = 2130837716;
        public static final int drawable_00d5 = 2130837717;
        public static final int drawable_00d6 = 2130837718;
        public static final int drawable_00d7 = 2130837719;
        public static final int drawable_00d8 = 2130837720;
        public static final int drawable_00d9 = 2130837721;
        public static final int drawable_00da = 2130837722;
        public static final int drawable_00db = 2130837723;
        public static final int drawable_00dc = 2130837724;
        public static final int drawable_00dd = 2130837725;
        public static final int drawable_00de = 2130837726;
        public static final int drawable_00df = 2130837727;
        public static final int drawable_00e0 = 2130837728;
        public static final int drawable_00e1 = 2130837729;
        public static final int drawable_00e2 = 2130837730;
        /**
         * The run 0x56 to 0x5b starts here and completes the lower block begun by drawable_0054
         * and drawable_0055; it ends at 2130837595.
         */
        public static final int drawable_0056 = 2130837590;
        public static final int drawable_0057 = 2130837591;
        public static final int drawable_0058 = 2130837592;
        public static final int drawable_0059 = 2130837593;
        public static final int drawable_005a = 2130837594;
        public static final int drawable_005b = 2130837595;
        /**
         * After drawable_005b the next index present is 0x69, 2130837504 + 105 = 2130837609; the
         * thirteen indices in between have no field.
         */
        public static final int drawable_0069 = 2130837609;
        public static final int drawable_006a = 2130837610;
        public static final int drawable_006b = 2130837611;
        public static final int drawable_006c = 2130837612;
        public static final int drawable_006d = 2130837613;
        public static final int drawable_006e = 2130837614;
        public static final int drawable_006f = 2130837615;
        public static final int drawable_0070 = 2130837616;
        public static final int drawable_0071 = 2130837617;
        public static final int drawable_0072 = 2130837618;
        public static final int drawable_0073 = 2130837619;
        public static final int drawable_0074 = 2130837620;
        public static final int drawable_0075 = 2130837621;
        public static final int drawable_0076 = 2130837622;
        public static final int drawable_0077 = 2130837623;
        public static final int drawable_0078 = 2130837624;
        public static final int drawable_0079 = 2130837625;
        /**
         * drawable_007a, at 2130837626, sits one below drawable_007b, which joins this final run
         * to the first run declared in the holder.
         */
        public static final int drawable_007a = 2130837626;
    }

    /**
     * View identifiers use the base 2131427328, or 0x7F0B0000, the largest base here, with
     * suffixes from 0x122 up to 0x1b0. Not every index in that span appears: 0x130 to 0x133, for
     * example, have no field. The largest value, id_01b0 at 2131427760, is still below
     * Integer.MAX_VALUE, 2147483647, so every value in this class is a positive int. Since each
     * field is a constant, callers may use them directly as case labels in a switch.
     */
    public static final class Ids {
        /**
         * id_0136 is 2131427328 + 0x136 (310) = 2131427638. Suffixes above 0xff need three hex
         * digits, so the four-digit name keeps one leading zero.
         */
        public static final int id_0136 = 2131427638;
        public static final int id_0137 = 2131427639;
        public static final int id_013b = 2131427643;
        public static final int id_0143 = 2131427651;
        public static final int id_0144 = 2131427652;
        public static final int id_013e = 2131427646;
        public static final int id_013f = 2131427647;
        public static final int id_0141 = 2131427649;
        public static final int id_0142 = 2131427650;
        public static final int id_014f = 2131427663;
        public static final int id_0151 = 2131427665;
        public static final int id_0150 = 2131427664;
        public static final int id_0146 = 2131427654;
        public static final int id_0158 = 2131427672;
        public static final int id_0156 = 2131427670;
        public static final int id_0157 = 2131427671;
        public static final int id_0152 = 2131427666;
        public static final int id_0155 = 2131427669;
        public static final int id_0154 = 2131427668;
        public static final int id_0153 = 2131427667;
        public static final int id_015b = 2131427675;
        public static final int id_0135 = 2131427637;
        public static final int id_0159 = 2131427673;
        public static final int id_015d = 2131427677;
        public static final int id_015f = 2131427679;
        public static final int id_015c = 2131427676;
        public static final int id_0128 = 2131427624;
        public static final int id_0149 = 2131427657;
        /**
         * id_01a2 is a jump within the declarations: 2131427328 + 0x1a2 (418) = 2131427746, far
         * above the id_0149 declared just before it.
         */
        public static final int id_01a2 = 2131427746;
        public static final int id_0181 = 2131427713;
        public static final int id_0182 = 2131427714;
        public static final int id_01a9 = 2131427753;
        public static final int id_01a8 = 2131427752;
        public static final int id_01a6 = 2131427750;
        public static final int id_01a7 = 2131427751;
        public static final int id_0160 = 2131427680;
        public static final int id_0161 = 2131427681;
        public static final int id_01ae = 2131427758;
        public static final int id_0166 = 2131427686;
        public static final int id_017d = 2131427709;
        public static final int id_0184 = 2131427716;
        public static final int id_017e = 2131427710;
        public static final int id_017f = 2131427711;
        public static final int id_0180 = 2131427712;
        public static final int id_017c = 2131427708;
        public static final int id_0185 = 2131427717;
        public static final int id_0186 = 2131427718;
        public static final int id_018a = 2131427722;
        public static final int id_0183 = 2131427715;
        public static final int id_014d = 2131427661;
        public static final int id_0172 = 2131427698;
        public static final int id_0171 = 2131427697;
        public static final int id_01aa = 2131427754;
        public static final int id_015a = 2131427674;
        public static final int id_015e = 2131427678;
        public static final int id_0169 = 2131427689;
        public static final int id_016a = 2131427690;
        public static final int id_0163 = 2131427683;
        public static final int id_0168 = 2131427688;
        public static final int id_0164 = 2131427684;
        public static final int id_01b0 = 2131427760;
        public static final int id_0170 = 2131427696;
        public static final int id_016f = 2131427695;
        public static final int id_0178 = 2131427704;
        public static final int id_0179 = 2131427705;
        public static final int id_018b = 2131427723;
        public static final int id_0176 = 2131427702;
        public static final int id_0173 = 2131427699;
        public static final int id_0175 = 2131427701;
        public static final int id_0174 = 2131427700;
        public static final int id_0134 = 2131427636;
        public static final int id_01a4 = 2131427748;
        public static final int id_01ad = 2131427757;
        public static final int id_0162 = 2131427682;
        public static final int id_0138 = 2131427640;
        public static final int id_013c = 2131427644;
        public static final int id_0139 = 2131427641;
        public static final int id_013a = 2131427642;
        public static final int id_0167 = 2131427687;
        public static final int id_016c = 2131427692;
        public static final int id_019e = 2131427742;
        public static final int id_019f = 2131427743;
        public static final int id_01a5 = 2131427749;
        public static final int id_0177 = 2131427703;
        public static final int id_01af = 2131427759;
        public static final int id_01a3 = 2131427747;
        public static final int id_0140 = 2131427648;
        public static final int id_016e = 2131427694;
        public static final int id_017a = 2131427706;
        public static final int id_018d = 2131427725;
        public static final int id_0189 = 2131427721;
        public static final int id_013d = 2131427645;
        public static final int id_01ac = 2131427756;
        public static final int id_0191 = 2131427729;
        public static final int id_018c = 2131427724;
        public static final int id_018e = 2131427726;
        public static final int id_0190 = 2131427728;
        public static final int id_018f = 2131427727;
        public static final int id_0187 = 2131427719;
        public static final int id_0188 = 2131427720;
        public static final int id_01ab = 2131427755;
        public static final int id_0192 = 2131427730;
        public static final int id_0197 = 2131427735;
        public static final int id_0198 = 2131427736;
        public static final int id_0199 = 2131427737;
        public static final int id_019a = 2131427738;
        public static final int id_0165 = 2131427685;
        public static final int id_0147 = 2131427655;
        public static final int id_014e = 2131427662;
        public static final int id_016d = 2131427693;
        public static final int id_019b = 2131427739;
        public static final int id_019c = 2131427740;
        public static final int id_019d = 2131427741;
        public static final int id_01a0 = 2131427744;
        public static final int id_01a1 = 2131427745;
        /**
         * The lowest identifiers in this holder are declared near its end. The minimum, id_0122,
         * is 2131427328 + 290 = 2131427618.
         */
        public static final int id_0127 = 2131427623;
        public static final int id_012f = 2131427631;
        public static final int id_0126 = 2131427622;
        public static final int id_0125 = 2131427621;
        public static final int id_016b = 2131427691;
        public static final int id_014b = 2131427659;
        public static final int id_0129 = 2131427625;
        public static final int id_012a = 2131427626;
        public static final int id_012b = 2131427627;
        public static final int id_012c = 2131427628;
        public static final int id_012d = 2131427629;
        public static final int id_017b = 2131427707;
        public static final int id_0194 = 2131427732;
        public static final int id_0193 = 2131427731;
        public static final int id_0195 = 2131427733;
        public static final int id_0196 = 2131427734;
        public static final int id_0122 = 2131427618;
        public static final int id_0123 = 2131427619;
        public static final int id_014a = 2131427658;
        public static final int id_0145 = 2131427653;
        public static final int id_012e = 2131427630;
        public static final int id_014c = 2131427660;
        public static final int id_0148 = 2131427656;
        /**
         * id_0124 closes the holder. A new view identifier needs an index not already used above,
         * because two fields with the same suffix would carry the same value.
         */
        public static final int id_0124 = 2131427620;
    }

    /**
     * Layout identifiers use the base 2130903040, or 0x7F030000, with suffixes 0x39, 0x3a and 0x3d
     * through 0x5a; indices 0x3b and 0x3c have no field.
     */
    public static final class Layouts {
        /**
         * layout_0055 is 2130903040 + 85 = 2130903125. The first six fields run up to 0x5a before
         * the declarations drop back to 0x39.
         */
        public static final int layout_0055 = 2130903125;
        public static final int layout_0056 = 2130903126;
        public static final int layout_0057 = 2130903127;
        public static final int layout_0058 = 2130903128;
        public static final int layout_0059 = 2130903129;
        public static final int layout_005a = 2130903130;
        /**
         * layout_0039, at 2130903097, is the smallest layout value: 2130903040 + 57.
         */
        public static final int layout_0039 = 2130903097;
        public static final int layout_003a = 2130903098;
        /**
         * The jump from layout_003a to layout_003d is the gap in this holder: the value 2130903098
         * is followed by 2130903101.
         */
        public static final int layout_003d = 2130903101;
        public static final int layout_003e = 2130903102;
        public static final int layout_003f = 2130903103;
        public static final int layout_0040 = 2130903104;
        public static final int layout_0041 = 2130903105;
        public static final int layout_0042 = 2130903106;
        public static final int layout_0043 = 2130903107;
        public static final int layout_0044 = 2130903108;
        public static final int layout_0045 = 2130903109;
        public static final int layout_0046 = 2130903110;
        public static final int layout_0047 = 2130903111;
        public static final int layout_0048 = 2130903112;
        public static final int layout_0049 = 2130903113;
        public static final int layout_004a = 2130903114;
        public static final int layout_004b = 2130903115;
        public static final int layout_004c = 2130903116;
        public static final int layout_004d = 2130903117;
        public static final int layout_004e = 2130903118;
        public static final int layout_004f = 2130903119;
        public static final int layout_0050 = 2130903120;
        public static final int layout_0051 = 2130903121;
        public static final int layout_0052 = 2130903122;
        public static final int layout_0053 = 2130903123;
        /**
         * layout_0054 ends a run that joins the first field of the holder, layout_0055, which is
         * one value higher.
         */
        public static final int layout_0054 = 2130903124;
    }

    /**
     * The single raw entry has index 0, so its value equals the base 2131034112, which is
     * 0x7F050000.
     */
    public static final class Raw {
        public static final int raw_0000 = 2131034112;
    }

    /**
     * String identifiers use the base 2131230720, or 0x7F080000, and their suffixes lie between
     * 0x00 and 0x55. The holder declares 86 fields, the same as the number of indices in that
     * span.
     */
    public static final class Strings {
        /**
         * string_001d is 2131230720 + 29 = 2131230749. The declaration order here follows neither
         * the suffix nor the value, so look a string up by name, not by position.
         */
        public static final int string_001d = 2131230749;
        public static final int string_001c = 2131230748;
        public static final int string_001e = 2131230750;
        public static final int string_004e = 2131230798;
        public static final int string_0022 = 2131230754;
        public static final int string_0051 = 2131230801;
        public static final int string_0020 = 2131230752;
        public static final int string_0021 = 2131230753;
        public static final int string_0050 = 2131230800;
        public static final int string_0024 = 2131230756;
        public static final int string_0053 = 2131230803;
        public static final int string_001a = 2131230746;
        public static final int string_002f = 2131230767;
        public static final int string_002e = 2131230766;
        public static final int string_002a = 2131230762;
        public static final int string_0029 = 2131230761;
        public static final int string_0028 = 2131230760;
        public static final int string_0023 = 2131230755;
        public static final int string_001f = 2131230751;
        public static final int string_0025 = 2131230757;
        public static final int string_0052 = 2131230802;
        public static final int string_0054 = 2131230804;
        public static final int string_002d = 2131230765;
        public static final int string_004d = 2131230797;
        public static final int string_0031 = 2131230769;
        public static final int string_0030 = 2131230768;
        public static final int string_000f = 2131230735;
        public static final int string_003f = 2131230783;
        public static final int string_0040 = 2131230784;
        public static final int string_004c = 2131230796;
        public static final int string_004b = 2131230795;
        public static final int string_0026 = 2131230758;
        public static final int string_0027 = 2131230759;
        public static final int string_002b = 2131230763;
        public static final int string_002c = 2131230764;
        public static final int string_0035 = 2131230773;
        public static final int string_004a = 2131230794;
        public static final int string_0036 = 2131230774;
        public static final int string_0019 = 2131230745;
        public static final int string_0018 = 2131230744;
        public static final int string_0044 = 2131230788;
        public static final int string_0034 = 2131230772;
        public static final int string_0047 = 2131230791;
        public static final int string_0048 = 2131230792;
        public static final int string_0049 = 2131230793;
        public static final int string_0046 = 2131230790;
        public static final int string_0045 = 2131230789;
        public static final int string_0038 = 2131230776;
        public static final int string_003b = 2131230779;
        public static final int string_0039 = 2131230777;
        public static final int string_003a = 2131230778;
        public static final int string_0033 = 2131230771;
        public static final int string_0032 = 2131230770;
        public static final int string_0037 = 2131230775;
        public static final int string_003c = 2131230780;
        public static final int string_0043 = 2131230787;
        public static final int string_0041 = 2131230785;
        public static final int string_0042 = 2131230786;
        public static final int string_004f = 2131230799;
        public static final int string_003d = 2131230781;
        public static final int string_003e = 2131230782;
        /**
         * string_0000 equals the base, 2131230720, and is the smallest string value.
         */
        public static final int string_0000 = 2131230720;
        public static final int string_0012 = 2131230738;
        public static final int string_0011 = 2131230737;
        /**
         * string_0055, at 2131230720 + 85 = 2131230805, is the largest string value.
         */
        public static final int string_0055 = 2131230805;
        public static final int string_0006 = 2131230726;
        public static final int string_0002 = 2131230722;
        public static final int string_0005 = 2131230725;
        public static final int string_0001 = 2131230721;
        public static final int string_0003 = 2131230723;
        public static final int string_0004 = 2131230724;
        public static final int string_0007 = 2131230727;
        public static final int string_0010 = 2131230736;
        public static final int string_000e = 2131230734;
        public static final int string_000c = 2131230732;
        public static final int string_000b = 2131230731;
        public static final int string_000d = 2131230733;
        public static final int string_0015 = 2131230741;
        public static final int string_0017 = 2131230743;
        public static final int string_0016 = 2131230742;
        public static final int string_0014 = 2131230740;
        public static final int string_0013 = 2131230739;
        public static final int string_0008 = 2131230728;
        public static final int string_0009 = 2131230729;
        public static final int string_000a = 2131230730;
        public static final int string_001b = 2131230747;
    }

    /**
     * Style identifiers use the base 2131099648, or 0x7F060000, and the 19 fields carry suffixes
     * 0x00 through 0x12.
     */
    public static final class Styles {
        /**
         * style_0004 is 2131099648 + 4 = 2131099652; like every other field here, its value is the
         * base plus its suffix.
         */
        public static final int style_0004 = 2131099652;
        public static final int style_0005 = 2131099653;
        public static final int style_000f = 2131099663;
        public static final int style_000e = 2131099662;
        public static final int style_0001 = 2131099649;
        public static final int style_0003 = 2131099651;
        /**
         * style_0000 equals the base value 2131099648, the smallest style value.
         */
        public static final int style_0000 = 2131099648;
        public static final int style_0002 = 2131099650;
        public static final int style_0007 = 2131099655;
        public static final int style_0008 = 2131099656;
        public static final int style_0006 = 2131099654;
        public static final int style_000c = 2131099660;
        public static final int style_000b = 2131099659;
        public static final int style_0010 = 2131099664;
        /**
         * style_0012, at 2131099666, is the largest style value: 2131099648 + 18.
         */
        public static final int style_0012 = 2131099666;
        public static final int style_0011 = 2131099665;
        public static final int style_000a = 2131099658;
        public static final int style_0009 = 2131099657;
        public static final int style_000d = 2131099661;
    }
}
