/*
 * Groups fixed integer constants into nested holder classes, each class holding only public static
 * final fields and each drawing its numbers from a block of its own. No method runs here: other
 * code names a value, such as Resources.Drawable.a, and uses the number it gets. Every int field
 * is set from a literal, so it is a compile-time constant that javac copies into each class that
 * reads it. Changing a number here therefore reaches callers only once they are recompiled too.
 * The single array field, in Styleable, is the exception and is read at run time.
 */
package com.zentetec;

/**
 * Resources declares no fields or methods of its own, only static nested classes, so a value such
 * as Resources.Id.a can be reached without creating any object. No value is shared between two
 * holders, except the two Attribute numbers that Styleable.a repeats. That holds because the
 * blocks do not overlap: for example, Layout stays within 2130968576 to 2130968591 while Color
 * stays within 2130903040 to 2130903130, so a number from one holder cannot equal a number from
 * another.
 */
public final class Resources {

    /**
     * The thirteen Id values form the unbroken run 2131165184 through 2131165196, each number used
     * exactly once. Because they are distinct constants, any of them can serve as a case label in
     * a switch over an int. Adding a field that repeats one of these numbers would make a switch
     * that lists both fail to compile with a duplicate label.
     */
    public static final class Id {
        /**
         * Letter order and number order differ: a is 2131165185, one above b, so sorting the Id
         * values by size puts b first and a second.
         */
        public static final int a = 2131165185;
        public static final int b = 2131165184;
        public static final int c = 2131165188;
        /**
         * d and e take the top two numbers of the run, 2131165195 and 2131165196, while f and g
         * sit near the bottom at 2131165187 and 2131165186.
         */
        public static final int d = 2131165195;
        public static final int e = 2131165196;
        public static final int f = 2131165187;
        public static final int g = 2131165186;
        /**
         * h and i are adjacent at 2131165191 and 2131165192, and j and k just below them at
         * 2131165189 and 2131165190, so these four fill 2131165189 to 2131165192 between them.
         */
        public static final int h = 2131165191;
        public static final int i = 2131165192;
        public static final int j = 2131165189;
        public static final int k = 2131165190;
        public static final int l = 2131165194;
        public static final int m = 2131165193;
    }

    /**
     * Style holds twenty-five constants that cover 2131099648 through 2131099672 with no gaps and
     * no repeats; m is the lowest and j the highest. As in Id, the letters do not follow the
     * numbers, so no arithmetic on a name gives its value or the reverse. Only a lookup over the
     * declared fields links the two.
     */
    public static final class Style {
        /**
         * a, b, g, c, d and j, in that order, hold the six highest Style numbers, 2131099667
         * through 2131099672; a is therefore the sixth value from the top, not the first.
         */
        public static final int a = 2131099667;
        public static final int b = 2131099668;
        public static final int c = 2131099670;
        public static final int d = 2131099671;
        public static final int e = 2131099652;
        public static final int f = 2131099653;
        public static final int g = 2131099669;
        public static final int h = 2131099663;
        public static final int i = 2131099662;
        public static final int j = 2131099672;
        public static final int k = 2131099649;
        public static final int l = 2131099651;
        /**
         * m is the bottom of the Style run at 2131099648, and k, n and l follow at 2131099649,
         * 2131099650 and 2131099651. Then e and f continue at 2131099652 and 2131099653.
         */
        public static final int m = 2131099648;
        public static final int n = 2131099650;
        public static final int o = 2131099655;
        public static final int p = 2131099656;
        public static final int q = 2131099654;
        public static final int r = 2131099660;
        public static final int s = 2131099659;
        public static final int t = 2131099664;
        public static final int u = 2131099666;
        public static final int v = 2131099665;
        public static final int w = 2131099658;
        public static final int x = 2131099657;
        public static final int y = 2131099661;
    }

    /**
     * StringRes is the largest holder, with 434 constants: 26 single lowercase names, 26 single
     * uppercase names and 382 longer ones running up to hr. Every value begins with the digits
     * 2131427, which keeps them all apart from the other holders' blocks. The fields are listed by
     * name, not by value. A is 2131427352 while the next field, B, is 2131427348, so position in
     * the listing says nothing about which number is larger.
     */
    public static final class StringRes {
        public static final int A = 2131427352;
        public static final int B = 2131427348;
        public static final int C = 2131427344;
        public static final int D = 2131427351;
        public static final int E = 2131427347;
        public static final int F = 2131427343;
        public static final int G = 2131427339;
        public static final int H = 2131427569;
        public static final int I = 2131427565;
        public static final int J = 2131427574;
        public static final int K = 2131427568;
        public static final int L = 2131427567;
        public static final int M = 2131427566;
        public static final int N = 2131427572;
        public static final int O = 2131427570;
        /**
         * P falls outside the span its neighbours share: at 2131427367 it lies about two hundred
         * below O and Q, which sit at 2131427570 and 2131427571.
         */
        public static final int P = 2131427367;
        public static final int Q = 2131427571;
        public static final int R = 2131427573;
        public static final int S = 2131427692;
        public static final int T = 2131427357;
        public static final int U = 2131427394;
        public static final int V = 2131427395;
        public static final int W = 2131427623;
        public static final int X = 2131427631;
        public static final int Y = 2131427622;
        public static final int Z = 2131427354;
        public static final int a = 2131427411;
        public static final int aA = 2131427372;
        public static final int aB = 2131427375;
        public static final int aC = 2131427459;
        public static final int aD = 2131427376;
        public static final int aE = 2131427598;
        /**
         * aE through aL fill 2131427593 to 2131427600: aG is lowest at 2131427593 and aI highest
         * at 2131427600. au to ay sit just below them at 2131427588 to 2131427592, and aR, aS and
         * aT continue just above at 2131427601 to 2131427603, so all sixteen form one gapless
         * span.
         */
        public static final int aF = 2131427595;
        public static final int aG = 2131427593;
        public static final int aH = 2131427597;
        public static final int aI = 2131427600;
        public static final int aJ = 2131427594;
        public static final int aK = 2131427596;
        public static final int aL = 2131427599;
        public static final int aM = 2131427377;
        public static final int aN = 2131427374;
        public static final int aO = 2131427378;
        public static final int aP = 2131427458;
        public static final int aQ = 2131427371;
        public static final int aR = 2131427601;
        public static final int aS = 2131427602;
        public static final int aT = 2131427603;
        public static final int aU = 2131427528;
        public static final int aV = 2131427379;
        public static final int aW = 2131427380;
        public static final int aX = 2131427386;
        public static final int aY = 2131427382;
        public static final int aZ = 2131427384;
        public static final int aa = 2131427353;
        public static final int ab = 2131427359;
        public static final int ac = 2131427361;
        public static final int ad = 2131427355;
        public static final int ae = 2131427363;
        public static final int af = 2131427581;
        public static final int ag = 2131427577;
        public static final int ah = 2131427582;
        public static final int ai = 2131427584;
        public static final int aj = 2131427580;
        public static final int ak = 2131427578;
        public static final int al = 2131427587;
        public static final int am = 2131427585;
        public static final int an = 2131427583;
        public static final int ao = 2131427586;
        public static final int ap = 2131427518;
        public static final int aq = 2131427520;
        public static final int ar = 2131427464;
        public static final int as = 2131427365;
        public static final int at = 2131427465;
        public static final int au = 2131427591;
        public static final int av = 2131427592;
        public static final int aw = 2131427589;
        public static final int ax = 2131427588;
        public static final int ay = 2131427590;
        public static final int az = 2131427369;
        public static final int b = 2131427605;
        public static final int bA = 2131427449;
        public static final int bB = 2131427450;
        public static final int bC = 2131427576;
        public static final int bD = 2131427546;
        /**
         * bE through bN take the ten numbers 2131427397 to 2131427406, out of letter order: bE is
         * lowest and bI highest. bh sits just below at 2131427396, and bU, bV, bT and bS continue
         * upward from 2131427407 to 2131427410.
         */
        public static final int bE = 2131427397;
        public static final int bF = 2131427404;
        public static final int bG = 2131427403;
        public static final int bH = 2131427398;
        public static final int bI = 2131427406;
        public static final int bJ = 2131427402;
        public static final int bK = 2131427401;
        public static final int bL = 2131427405;
        public static final int bM = 2131427400;
        public static final int bN = 2131427399;
        /**
         * bO, bR, bP and bQ, in that numeric order, hold 2131427606 to 2131427609; b sits just
         * below at 2131427605 and cL just above at 2131427610.
         */
        public static final int bO = 2131427606;
        public static final int bP = 2131427608;
        public static final int bQ = 2131427609;
        public static final int bR = 2131427607;
        public static final int bS = 2131427410;
        public static final int bT = 2131427409;
        public static final int bU = 2131427407;
        public static final int bV = 2131427408;
        public static final int bW = 2131427415;
        public static final int bX = 2131427418;
        public static final int bY = 2131427412;
        public static final int bZ = 2131427417;
        public static final int ba = 2131427390;
        public static final int bb = 2131427385;
        public static final int bc = 2131427381;
        public static final int bd = 2131427383;
        public static final int be = 2131427389;
        public static final int bf = 2131427443;
        public static final int bg = 2131427604;
        public static final int bh = 2131427396;
        public static final int bi = 2131427621;
        public static final int bj = 2131427691;
        public static final int bk = 2131427366;
        public static final int bl = 2131427445;
        public static final int bm = 2131427446;
        /**
         * bn holds 2131427328, and g, dc and m follow it at 2131427329, 2131427330 and 2131427331,
         * so names from quite different parts of the alphabet sit side by side in value.
         */
        public static final int bn = 2131427328;
        public static final int bo = 2131427453;
        public static final int bp = 2131427454;
        public static final int bq = 2131427457;
        public static final int br = 2131427447;
        public static final int bs = 2131427448;
        public static final int bt = 2131427444;
        public static final int bu = 2131427472;
        public static final int bv = 2131427455;
        public static final int bw = 2131427456;
        public static final int bx = 2131427462;
        public static final int by = 2131427451;
        public static final int bz = 2131427452;
        public static final int c = 2131427349;
        public static final int cA = 2131427428;
        public static final int cB = 2131427423;
        public static final int cC = 2131427422;
        public static final int cD = 2131427425;
        public static final int cE = 2131427434;
        public static final int cF = 2131427431;
        public static final int cG = 2131427429;
        /**
         * cL, cM, cN, cJ, cH, cI and cK, in that numeric order, fill 2131427610 to 2131427616.
         * Counting back through bO–bR, b and bg, the run reaches down to aT at 2131427603 without
         * a gap.
         */
        public static final int cH = 2131427614;
        public static final int cI = 2131427615;
        public static final int cJ = 2131427613;
        public static final int cK = 2131427616;
        public static final int cL = 2131427610;
        public static final int cM = 2131427611;
        public static final int cN = 2131427612;
        public static final int cO = 2131427479;
        public static final int cP = 2131427364;
        public static final int cQ = 2131427478;
        public static final int cR = 2131427481;
        public static final int cS = 2131427480;
        public static final int cT = 2131427467;
        public static final int cU = 2131427466;
        public static final int cV = 2131427477;
        public static final int cW = 2131427475;
        public static final int cX = 2131427442;
        public static final int cY = 2131427476;
        public static final int cZ = 2131427549;
        public static final int ca = 2131427414;
        public static final int cb = 2131427416;
        public static final int cc = 2131427413;
        public static final int cd = 2131427370;
        public static final int ce = 2131427419;
        public static final int cf = 2131427439;
        public static final int cg = 2131427437;
        public static final int ch = 2131427438;
        public static final int ci = 2131427441;
        public static final int cj = 2131427436;
        public static final int ck = 2131427435;
        public static final int cl = 2131427440;
        public static final int cm = 2131427557;
        public static final int cn = 2131427560;
        public static final int co = 2131427659;
        public static final int cp = 2131427575;
        public static final int cq = 2131427421;
        public static final int cr = 2131427392;
        public static final int cs = 2131427420;
        public static final int ct = 2131427393;
        public static final int cu = 2131427432;
        public static final int cv = 2131427424;
        public static final int cw = 2131427430;
        public static final int cx = 2131427426;
        public static final int cy = 2131427427;
        public static final int cz = 2131427433;
        public static final int d = 2131427345;
        public static final int dA = 2131427579;
        public static final int dB = 2131427707;
        public static final int dC = 2131427732;
        public static final int dD = 2131427731;
        public static final int dE = 2131427733;
        public static final int dF = 2131427734;
        public static final int dG = 2131427617;
        public static final int dH = 2131427391;
        /**
         * dI through dT, apart from dR, fill the eleven numbers 2131427494 to 2131427504: dI is
         * 2131427494, dT 2131427495, dK 2131427496 and so on up to dO at 2131427504. dR stands off
         * at 2131427510.
         */
        public static final int dI = 2131427494;
        public static final int dJ = 2131427497;
        public static final int dK = 2131427496;
        public static final int dL = 2131427501;
        public static final int dM = 2131427503;
        public static final int dN = 2131427502;
        public static final int dO = 2131427504;
        public static final int dP = 2131427500;
        public static final int dQ = 2131427499;
        public static final int dR = 2131427510;
        public static final int dS = 2131427498;
        public static final int dT = 2131427495;
        public static final int dU = 2131427618;
        public static final int dV = 2131427336;
        public static final int dW = 2131427473;
        public static final int dX = 2131427619;
        public static final int dY = 2131427658;
        public static final int dZ = 2131427653;
        public static final int da = 2131427548;
        public static final int db = 2131427474;
        public static final int dc = 2131427330;
        public static final int dd = 2131427483;
        public static final int de = 2131427482;
        public static final int df = 2131427460;
        public static final int dg = 2131427461;
        public static final int dh = 2131427470;
        public static final int di = 2131427468;
        public static final int dj = 2131427469;
        public static final int dk = 2131427471;
        public static final int dl = 2131427625;
        public static final int dm = 2131427626;
        public static final int dn = 2131427627;
        /**
         * do__2 is named by exactly this spelling in any code that reads it. Its value 2131427628
         * sits between dn at 2131427627 and dp at 2131427629, and dl through dp run upward in
         * letter order from 2131427625.
         */
        public static final int do__2 = 2131427628;
        public static final int dp = 2131427629;
        /**
         * dv, dq, dt, ds, dr, dw, du, dy, dx and dz, in that numeric order, cover 2131427484 to
         * 2131427493. de and dd lie just below at 2131427482 and 2131427483, and dI follows at
         * 2131427494, so the run continues without a break into the dI group.
         */
        public static final int dq = 2131427485;
        public static final int dr = 2131427488;
        public static final int ds = 2131427487;
        public static final int dt = 2131427486;
        public static final int du = 2131427490;
        public static final int dv = 2131427484;
        public static final int dw = 2131427489;
        public static final int dx = 2131427492;
        public static final int dy = 2131427491;
        public static final int dz = 2131427493;
        public static final int e = 2131427341;
        public static final int eA = 2131427633;
        public static final int eB = 2131427540;
        public static final int eC = 2131427534;
        public static final int eD = 2131427535;
        public static final int eE = 2131427533;
        public static final int eF = 2131427532;
        public static final int eG = 2131427536;
        public static final int eH = 2131427517;
        public static final int eI = 2131427529;
        public static final int eJ = 2131427531;
        public static final int eK = 2131427530;
        public static final int eL = 2131427544;
        public static final int eM = 2131427543;
        public static final int eN = 2131427545;
        public static final int eO = 2131427553;
        public static final int eP = 2131427551;
        public static final int eQ = 2131427550;
        public static final int eR = 2131427552;
        public static final int eS = 2131427634;
        public static final int eT = 2131427635;
        public static final int eU = 2131427547;
        public static final int eV = 2131427538;
        public static final int eW = 2131427342;
        public static final int eX = 2131427360;
        public static final int eY = 2131427362;
        public static final int eZ = 2131427656;
        public static final int ea = 2131427505;
        public static final int eb = 2131427506;
        public static final int ec = 2131427507;
        public static final int ed = 2131427509;
        public static final int ee = 2131427508;
        public static final int ef = 2131427630;
        /**
         * ei, ek, eh, ej and eg take 2131427511 to 2131427515, directly after dR at 2131427510 and
         * before ev at 2131427516.
         */
        public static final int eg = 2131427515;
        public static final int eh = 2131427513;
        public static final int ei = 2131427511;
        public static final int ej = 2131427514;
        public static final int ek = 2131427512;
        public static final int el = 2131427368;
        public static final int em = 2131427660;
        public static final int en = 2131427539;
        public static final int eo = 2131427526;
        public static final int ep = 2131427523;
        public static final int eq = 2131427524;
        public static final int er = 2131427525;
        public static final int es = 2131427527;
        public static final int et = 2131427522;
        public static final int eu = 2131427373;
        public static final int ev = 2131427516;
        public static final int ew = 2131427542;
        public static final int ex = 2131427541;
        public static final int ey = 2131427632;
        public static final int ez = 2131427537;
        public static final int f = 2131427387;
        public static final int fA = 2131427669;
        public static final int fB = 2131427668;
        public static final int fC = 2131427667;
        public static final int fD = 2131427675;
        public static final int fE = 2131427637;
        public static final int fF = 2131427673;
        public static final int fG = 2131427677;
        public static final int fH = 2131427679;
        public static final int fI = 2131427676;
        public static final int fJ = 2131427674;
        public static final int fK = 2131427678;
        public static final int fL = 2131427689;
        public static final int fM = 2131427690;
        public static final int fN = 2131427683;
        public static final int fO = 2131427688;
        public static final int fP = 2131427684;
        public static final int fQ = 2131427760;
        public static final int fR = 2131427696;
        public static final int fS = 2131427695;
        public static final int fT = 2131427704;
        public static final int fU = 2131427705;
        public static final int fV = 2131427723;
        public static final int fW = 2131427702;
        public static final int fX = 2131427699;
        public static final int fY = 2131427701;
        public static final int fZ = 2131427700;
        public static final int fa = 2131427519;
        public static final int fb = 2131427521;
        public static final int fc = 2131427620;
        public static final int fd = 2131427559;
        public static final int fe = 2131427564;
        public static final int ff = 2131427561;
        public static final int fg = 2131427562;
        public static final int fh = 2131427563;
        public static final int fi = 2131427558;
        public static final int fj = 2131427638;
        public static final int fk = 2131427639;
        public static final int fl = 2131427643;
        public static final int fm = 2131427651;
        public static final int fn = 2131427652;
        public static final int fo = 2131427646;
        public static final int fp = 2131427647;
        public static final int fq = 2131427649;
        public static final int fr = 2131427650;
        public static final int fs = 2131427663;
        public static final int ft = 2131427665;
        public static final int fu = 2131427664;
        public static final int fv = 2131427654;
        public static final int fw = 2131427672;
        public static final int fx = 2131427670;
        public static final int fy = 2131427671;
        public static final int fz = 2131427666;
        public static final int g = 2131427329;
        public static final int gA = 2131427708;
        public static final int gB = 2131427717;
        public static final int gC = 2131427718;
        public static final int gD = 2131427722;
        public static final int gE = 2131427715;
        public static final int gF = 2131427661;
        public static final int gG = 2131427698;
        public static final int gH = 2131427697;
        public static final int gI = 2131427754;
        public static final int gJ = 2131427725;
        public static final int gK = 2131427721;
        public static final int gL = 2131427645;
        public static final int gM = 2131427756;
        public static final int gN = 2131427729;
        public static final int gO = 2131427724;
        public static final int gP = 2131427726;
        public static final int gQ = 2131427728;
        public static final int gR = 2131427727;
        public static final int gS = 2131427719;
        public static final int gT = 2131427720;
        public static final int gU = 2131427755;
        public static final int gV = 2131427730;
        /**
         * gW, gX, gY and gZ run in letter order from 2131427735 to 2131427738. he, hf, hg, hj, hk,
         * hh and hi carry on from 2131427739 to 2131427745, and dD, dC, dE and dF sit just below
         * at 2131427731 to 2131427734.
         */
        public static final int gW = 2131427735;
        public static final int gX = 2131427736;
        public static final int gY = 2131427737;
        public static final int gZ = 2131427738;
        public static final int ga = 2131427636;
        public static final int gb = 2131427748;
        public static final int gc = 2131427757;
        public static final int gd = 2131427682;
        public static final int ge = 2131427640;
        public static final int gf = 2131427644;
        public static final int gg = 2131427641;
        public static final int gh = 2131427642;
        public static final int gi = 2131427687;
        public static final int gj = 2131427657;
        public static final int gk = 2131427746;
        public static final int gl = 2131427713;
        public static final int gm = 2131427714;
        public static final int gn = 2131427753;
        public static final int go = 2131427752;
        /**
         * gp, gq, go, gn, gI, gU, gM, gc, gt, hn, fQ and s, in that numeric order, fill 2131427750
         * to 2131427761, one number each.
         */
        public static final int gp = 2131427750;
        public static final int gq = 2131427751;
        public static final int gr = 2131427680;
        public static final int gs = 2131427681;
        public static final int gt = 2131427758;
        public static final int gu = 2131427686;
        public static final int gv = 2131427709;
        public static final int gw = 2131427716;
        public static final int gx = 2131427710;
        public static final int gy = 2131427711;
        public static final int gz = 2131427712;
        public static final int h = 2131427356;
        public static final int ha = 2131427685;
        public static final int hb = 2131427655;
        public static final int hc = 2131427662;
        public static final int hd = 2131427693;
        public static final int he = 2131427739;
        public static final int hf = 2131427740;
        public static final int hg = 2131427741;
        public static final int hh = 2131427744;
        public static final int hi = 2131427745;
        public static final int hj = 2131427742;
        public static final int hk = 2131427743;
        public static final int hl = 2131427749;
        public static final int hm = 2131427703;
        public static final int hn = 2131427759;
        public static final int ho = 2131427747;
        public static final int hp = 2131427648;
        public static final int hq = 2131427694;
        public static final int hr = 2131427706;
        public static final int i = 2131427350;
        public static final int j = 2131427346;
        public static final int k = 2131427388;
        public static final int l = 2131427463;
        public static final int m = 2131427331;
        public static final int n = 2131427333;
        public static final int o = 2131427335;
        public static final int p = 2131427337;
        public static final int q = 2131427332;
        public static final int r = 2131427334;
        /**
         * s sits far from the other single-letter names: r is 2131427334 and t is 2131427358,
         * while s is 2131427761, directly above fQ at 2131427760.
         */
        public static final int s = 2131427761;
        public static final int t = 2131427358;
        /**
         * u, v and w run in letter order, 2131427554 to 2131427556, one of the few places where
         * consecutive names get consecutive numbers in StringRes.
         */
        public static final int u = 2131427554;
        public static final int v = 2131427555;
        public static final int w = 2131427556;
        public static final int x = 2131427624;
        public static final int y = 2131427338;
        public static final int z = 2131427340;
    }

    /**
     * Drawable's 256 constants are numbered without gaps in the order the names are built: a to z
     * take 2130837504 to 2130837529, A to Z 2130837530 to 2130837555, then aa–az, aA–aZ, ba–bz,
     * bA–bZ and so on, ending with dA–dV. Worked example: dA comes after 26 + 26 + 7 × 26 = 234
     * earlier names, so its value is 2130837504 + 234 = 2130837738. The listing puts uppercase
     * before lowercase, so reading downward does not follow value order.
     */
    public static final class Drawable {
        /**
         * A is 2130837530, one past z, even though the uppercase names are listed before a. A to Z
         * continue the count directly after the lowercase run.
         */
        public static final int A = 2130837530;
        public static final int B = 2130837531;
        public static final int C = 2130837532;
        public static final int D = 2130837533;
        public static final int E = 2130837534;
        public static final int F = 2130837535;
        public static final int G = 2130837536;
        public static final int H = 2130837537;
        public static final int I = 2130837538;
        public static final int J = 2130837539;
        public static final int K = 2130837540;
        public static final int L = 2130837541;
        public static final int M = 2130837542;
        public static final int N = 2130837543;
        public static final int O = 2130837544;
        public static final int P = 2130837545;
        public static final int Q = 2130837546;
        public static final int R = 2130837547;
        public static final int S = 2130837548;
        public static final int T = 2130837549;
        public static final int U = 2130837550;
        public static final int V = 2130837551;
        public static final int W = 2130837552;
        public static final int X = 2130837553;
        public static final int Y = 2130837554;
        public static final int Z = 2130837555;
        /**
         * a opens the Drawable count at 2130837504, and each following lowercase letter adds one,
         * so z is 2130837504 + 25 = 2130837529.
         */
        public static final int a = 2130837504;
        public static final int aA = 2130837582;
        public static final int aB = 2130837583;
        public static final int aC = 2130837584;
        public static final int aD = 2130837585;
        public static final int aE = 2130837586;
        public static final int aF = 2130837587;
        public static final int aG = 2130837588;
        public static final int aH = 2130837589;
        public static final int aI = 2130837590;
        public static final int aJ = 2130837591;
        public static final int aK = 2130837592;
        public static final int aL = 2130837593;
        public static final int aM = 2130837594;
        public static final int aN = 2130837595;
        public static final int aO = 2130837596;
        public static final int aP = 2130837597;
        public static final int aQ = 2130837598;
        public static final int aR = 2130837599;
        public static final int aS = 2130837600;
        public static final int aT = 2130837601;
        public static final int aU = 2130837602;
        public static final int aV = 2130837603;
        public static final int aW = 2130837604;
        public static final int aX = 2130837605;
        public static final int aY = 2130837606;
        public static final int aZ = 2130837607;
        /**
         * aa picks up right after Z: 2130837555 + 1 = 2130837556. The aA–aZ block, listed above
         * this one, follows it in value from 2130837582.
         */
        public static final int aa = 2130837556;
        public static final int ab = 2130837557;
        public static final int ac = 2130837558;
        public static final int ad = 2130837559;
        public static final int ae = 2130837560;
        public static final int af = 2130837561;
        public static final int ag = 2130837562;
        public static final int ah = 2130837563;
        public static final int ai = 2130837564;
        public static final int aj = 2130837565;
        public static final int ak = 2130837566;
        public static final int al = 2130837567;
        public static final int am = 2130837568;
        public static final int an = 2130837569;
        public static final int ao = 2130837570;
        public static final int ap = 2130837571;
        public static final int aq = 2130837572;
        public static final int ar = 2130837573;
        public static final int as = 2130837574;
        public static final int at = 2130837575;
        public static final int au = 2130837576;
        public static final int av = 2130837577;
        public static final int aw = 2130837578;
        public static final int ax = 2130837579;
        public static final int ay = 2130837580;
        public static final int az = 2130837581;
        public static final int b = 2130837505;
        /**
         * bA starts at 2130837634, which is 130 past a, because five full blocks of 26 come first:
         * a–z, A–Z, aa–az, aA–aZ and ba–bz.
         */
        public static final int bA = 2130837634;
        public static final int bB = 2130837635;
        public static final int bC = 2130837636;
        public static final int bD = 2130837637;
        public static final int bE = 2130837638;
        public static final int bF = 2130837639;
        public static final int bG = 2130837640;
        public static final int bH = 2130837641;
        public static final int bI = 2130837642;
        public static final int bJ = 2130837643;
        public static final int bK = 2130837644;
        public static final int bL = 2130837645;
        public static final int bM = 2130837646;
        public static final int bN = 2130837647;
        public static final int bO = 2130837648;
        public static final int bP = 2130837649;
        public static final int bQ = 2130837650;
        public static final int bR = 2130837651;
        public static final int bS = 2130837652;
        public static final int bT = 2130837653;
        public static final int bU = 2130837654;
        public static final int bV = 2130837655;
        public static final int bW = 2130837656;
        public static final int bX = 2130837657;
        public static final int bY = 2130837658;
        public static final int bZ = 2130837659;
        public static final int ba = 2130837608;
        public static final int bb = 2130837609;
        public static final int bc = 2130837610;
        public static final int bd = 2130837611;
        public static final int be = 2130837612;
        public static final int bf = 2130837613;
        public static final int bg = 2130837614;
        public static final int bh = 2130837615;
        public static final int bi = 2130837616;
        public static final int bj = 2130837617;
        public static final int bk = 2130837618;
        public static final int bl = 2130837619;
        public static final int bm = 2130837620;
        public static final int bn = 2130837621;
        public static final int bo = 2130837622;
        public static final int bp = 2130837623;
        public static final int bq = 2130837624;
        public static final int br = 2130837625;
        public static final int bs = 2130837626;
        public static final int bt = 2130837627;
        public static final int bu = 2130837628;
        public static final int bv = 2130837629;
        public static final int bw = 2130837630;
        public static final int bx = 2130837631;
        public static final int by = 2130837632;
        public static final int bz = 2130837633;
        public static final int c = 2130837506;
        public static final int cA = 2130837686;
        public static final int cB = 2130837687;
        public static final int cC = 2130837688;
        public static final int cD = 2130837689;
        public static final int cE = 2130837690;
        public static final int cF = 2130837691;
        public static final int cG = 2130837692;
        public static final int cH = 2130837693;
        public static final int cI = 2130837694;
        public static final int cJ = 2130837695;
        public static final int cK = 2130837696;
        public static final int cL = 2130837697;
        public static final int cM = 2130837698;
        public static final int cN = 2130837699;
        public static final int cO = 2130837700;
        public static final int cP = 2130837701;
        public static final int cQ = 2130837702;
        public static final int cR = 2130837703;
        public static final int cS = 2130837704;
        public static final int cT = 2130837705;
        public static final int cU = 2130837706;
        public static final int cV = 2130837707;
        public static final int cW = 2130837708;
        public static final int cX = 2130837709;
        public static final int cY = 2130837710;
        public static final int cZ = 2130837711;
        public static final int ca = 2130837660;
        public static final int cb = 2130837661;
        public static final int cc = 2130837662;
        public static final int cd = 2130837663;
        public static final int ce = 2130837664;
        public static final int cf = 2130837665;
        public static final int cg = 2130837666;
        public static final int ch = 2130837667;
        public static final int ci = 2130837668;
        public static final int cj = 2130837669;
        public static final int ck = 2130837670;
        public static final int cl = 2130837671;
        public static final int cm = 2130837672;
        public static final int cn = 2130837673;
        public static final int co = 2130837674;
        public static final int cp = 2130837675;
        public static final int cq = 2130837676;
        public static final int cr = 2130837677;
        public static final int cs = 2130837678;
        public static final int ct = 2130837679;
        public static final int cu = 2130837680;
        public static final int cv = 2130837681;
        public static final int cw = 2130837682;
        public static final int cx = 2130837683;
        public static final int cy = 2130837684;
        public static final int cz = 2130837685;
        public static final int d = 2130837507;
        /**
         * dA follows dz at 2130837737, and dA to dV then rise by one per letter. The last block
         * stops at V, so it holds 22 names instead of 26.
         */
        public static final int dA = 2130837738;
        public static final int dB = 2130837739;
        public static final int dC = 2130837740;
        public static final int dD = 2130837741;
        public static final int dE = 2130837742;
        public static final int dF = 2130837743;
        public static final int dG = 2130837744;
        public static final int dH = 2130837745;
        public static final int dI = 2130837746;
        public static final int dJ = 2130837747;
        public static final int dK = 2130837748;
        public static final int dL = 2130837749;
        public static final int dM = 2130837750;
        public static final int dN = 2130837751;
        public static final int dO = 2130837752;
        public static final int dP = 2130837753;
        public static final int dQ = 2130837754;
        public static final int dR = 2130837755;
        public static final int dS = 2130837756;
        public static final int dT = 2130837757;
        public static final int dU = 2130837758;
        /**
         * dV ends the Drawable count at 2130837759, which is 2130837504 + 255, the 256th value.
         */
        public static final int dV = 2130837759;
        public static final int da = 2130837712;
        public static final int db = 2130837713;
        public static final int dc = 2130837714;
        public static final int dd = 2130837715;
        public static final int de = 2130837716;
        public static final int df = 2130837717;
        public static final int dg = 2130837718;
        public static final int dh = 2130837719;
        public static final int di = 2130837720;
        public static final int dj = 2130837721;
        public static final int dk = 2130837722;
        public static final int dl = 2130837723;
        public static final int dm = 2130837724;
        public static final int dn = 2130837725;
        /**
         * This do__2 is a separate field from StringRes.do__2, told apart by its holder class. Its
         * value 2130837726 keeps the letter-order count, between dn at 2130837725 and dp at
         * 2130837727.
         */
        public static final int do__2 = 2130837726;
        public static final int dp = 2130837727;
        public static final int dq = 2130837728;
        public static final int dr = 2130837729;
        public static final int ds = 2130837730;
        public static final int dt = 2130837731;
        public static final int du = 2130837732;
        public static final int dv = 2130837733;
        public static final int dw = 2130837734;
        public static final int dx = 2130837735;
        public static final int dy = 2130837736;
        public static final int dz = 2130837737;
        public static final int e = 2130837508;
        public static final int f = 2130837509;
        public static final int g = 2130837510;
        public static final int h = 2130837511;
        public static final int i = 2130837512;
        public static final int j = 2130837513;
        public static final int k = 2130837514;
        public static final int l = 2130837515;
        public static final int m = 2130837516;
        public static final int n = 2130837517;
        public static final int o = 2130837518;
        public static final int p = 2130837519;
        public static final int q = 2130837520;
        public static final int r = 2130837521;
        public static final int s = 2130837522;
        public static final int t = 2130837523;
        public static final int u = 2130837524;
        public static final int v = 2130837525;
        public static final int w = 2130837526;
        public static final int x = 2130837527;
        public static final int y = 2130837528;
        public static final int z = 2130837529;
    }

    /**
     * Layout's sixteen constants a to p run in letter order from 2130968576 to 2130968591. Each
     * value is 2130968576 plus the letter's position counted from zero: k is the eleventh letter,
     * so k is 2130968576 + 10 = 2130968586.
     */
    public static final class Layout {
        public static final int a = 2130968576;
        public static final int b = 2130968577;
        public static final int c = 2130968578;
        public static final int d = 2130968579;
        public static final int e = 2130968580;
        public static final int f = 2130968581;
        public static final int g = 2130968582;
        public static final int h = 2130968583;
        public static final int i = 2130968584;
        public static final int j = 2130968585;
        public static final int k = 2130968586;
        public static final int l = 2130968587;
        public static final int m = 2130968588;
        public static final int n = 2130968589;
        public static final int o = 2130968590;
        public static final int p = 2130968591;
    }

    /**
     * Animation2 holds five values covering 2131296256 to 2131296260. c, d and e take the lower
     * three in that order, and a and b the top two, so a is not the smallest here.
     */
    public static final class Animation2 {
        public static final int a = 2131296259;
        public static final int b = 2131296260;
        public static final int c = 2131296256;
        public static final int d = 2131296257;
        public static final int e = 2131296258;
    }

    /**
     * Attribute's two values are adjacent: b is 2130771968 and a is one higher at 2130771969. Both
     * numbers appear again, in ascending order, as the elements of Styleable.a.
     */
    public static final class Attribute {
        public static final int a = 2130771969;
        public static final int b = 2130771968;
    }

    /**
     * Styleable pairs one array with two plain int constants, and each int is a valid position in
     * the array, 0 or 1. The array's first element equals Attribute.b and its second equals
     * Attribute.a, so the letters flip between the two holders.
     */
    public static final class Styleable {
        /**
         * a is the only non-constant field in Resources. Arrays are not compile-time constants, so
         * callers read this reference at run time and all share the same array object instead of
         * getting inlined copies. Its two elements are in ascending order, 2130771968 then
         * 2130771969.
         */
        public static final int[] a = {2130771968, 2130771969};
        /**
         * b is 1, so Styleable.a[Styleable.b] gives 2130771969, the same number as Attribute.a.
         */
        public static final int b = 1;
        /**
         * c is 0, so Styleable.a[Styleable.c] gives 2130771968, the same number as Attribute.b.
         * Any index above 1 would throw ArrayIndexOutOfBoundsException for this two-element array.
         */
        public static final int c = 0;
    }

    /**
     * Inside Resources, and in any file that imports Resources.Integer, the simple name Integer
     * means this nested class rather than java.lang.Integer. Code there must write
     * java.lang.Integer in full to reach parseInt, valueOf or MAX_VALUE. The class holds a single
     * constant.
     */
    public static final class Integer {
        public static final int a = 2131034112;
    }

    /**
     * Despite the holder's name, its single field a is an int, 2131361792, not a boolean, so it
     * cannot be tested directly in an if and has to be compared or passed on as a number.
     */
    public static final class Bool {
        public static final int a = 2131361792;
    }

    /**
     * Dimension's 99 constants cover 2131230720 through 2131230818 with no gaps and no repeats,
     * but the letters are scattered across that span. d is lowest and D highest, and a sits near
     * the top at 2131230807. Finding a name from its number needs a search over the fields, not
     * arithmetic.
     */
    public static final class Dimension {
        public static final int A = 2131230730;
        public static final int B = 2131230814;
        public static final int C = 2131230809;
        /**
         * D holds the top Dimension value, 2131230818, with O and P just below at 2131230817 and
         * 2131230816.
         */
        public static final int D = 2131230818;
        public static final int E = 2131230808;
        public static final int F = 2131230815;
        public static final int G = 2131230747;
        public static final int H = 2131230749;
        public static final int I = 2131230748;
        public static final int J = 2131230750;
        public static final int K = 2131230812;
        public static final int L = 2131230813;
        public static final int M = 2131230810;
        public static final int N = 2131230811;
        public static final int O = 2131230817;
        public static final int P = 2131230816;
        public static final int Q = 2131230798;
        public static final int R = 2131230754;
        public static final int S = 2131230801;
        public static final int T = 2131230752;
        public static final int U = 2131230753;
        public static final int V = 2131230800;
        public static final int W = 2131230756;
        public static final int X = 2131230803;
        public static final int Y = 2131230746;
        public static final int Z = 2131230767;
        public static final int a = 2131230807;
        public static final int aA = 2131230779;
        public static final int aB = 2131230777;
        public static final int aC = 2131230778;
        public static final int aD = 2131230771;
        public static final int aE = 2131230770;
        public static final int aF = 2131230775;
        public static final int aG = 2131230780;
        public static final int aH = 2131230787;
        public static final int aI = 2131230785;
        public static final int aJ = 2131230786;
        public static final int aK = 2131230799;
        public static final int aL = 2131230781;
        public static final int aM = 2131230782;
        public static final int aN = 2131230783;
        public static final int aO = 2131230784;
        public static final int aP = 2131230796;
        public static final int aQ = 2131230795;
        public static final int aR = 2131230758;
        public static final int aS = 2131230759;
        public static final int aT = 2131230763;
        public static final int aU = 2131230764;
        public static final int aa = 2131230766;
        public static final int ab = 2131230762;
        public static final int ac = 2131230761;
        public static final int ad = 2131230760;
        public static final int ae = 2131230755;
        public static final int af = 2131230751;
        public static final int ag = 2131230757;
        public static final int ah = 2131230802;
        public static final int ai = 2131230804;
        public static final int aj = 2131230765;
        public static final int ak = 2131230797;
        public static final int al = 2131230769;
        public static final int am = 2131230768;
        public static final int an = 2131230773;
        public static final int ao = 2131230794;
        public static final int ap = 2131230774;
        public static final int aq = 2131230745;
        public static final int ar = 2131230744;
        public static final int as = 2131230788;
        public static final int at = 2131230772;
        public static final int au = 2131230791;
        public static final int av = 2131230792;
        public static final int aw = 2131230793;
        public static final int ax = 2131230790;
        public static final int ay = 2131230789;
        public static final int az = 2131230776;
        public static final int b = 2131230806;
        public static final int c = 2131230735;
        /**
         * d is the lowest Dimension value, 2131230720. k, i and l follow at 2131230721, 2131230722
         * and 2131230723, and m, j, h and n carry on up to 2131230727.
         */
        public static final int d = 2131230720;
        public static final int e = 2131230738;
        public static final int f = 2131230737;
        public static final int g = 2131230805;
        public static final int h = 2131230726;
        public static final int i = 2131230722;
        public static final int j = 2131230725;
        public static final int k = 2131230721;
        public static final int l = 2131230723;
        public static final int m = 2131230724;
        public static final int n = 2131230727;
        public static final int o = 2131230736;
        public static final int p = 2131230734;
        public static final int q = 2131230732;
        public static final int r = 2131230731;
        public static final int s = 2131230733;
        public static final int t = 2131230741;
        public static final int u = 2131230743;
        public static final int v = 2131230742;
        public static final int w = 2131230740;
        public static final int x = 2131230739;
        public static final int y = 2131230728;
        public static final int z = 2131230729;
    }

    /**
     * Color's 91 constants follow the same counting rule as Drawable: a to z take 2130903040 to
     * 2130903065, A to Z 2130903066 to 2130903091, aa to az 2130903092 to 2130903117, and aA to aM
     * 2130903118 to 2130903130. Worked example: aA has 78 names before it, so its value is
     * 2130903040 + 78 = 2130903118.
     */
    public static final class Color {
        public static final int A = 2130903066;
        public static final int B = 2130903067;
        public static final int C = 2130903068;
        public static final int D = 2130903069;
        public static final int E = 2130903070;
        public static final int F = 2130903071;
        public static final int G = 2130903072;
        public static final int H = 2130903073;
        public static final int I = 2130903074;
        public static final int J = 2130903075;
        public static final int K = 2130903076;
        public static final int L = 2130903077;
        public static final int M = 2130903078;
        public static final int N = 2130903079;
        public static final int O = 2130903080;
        public static final int P = 2130903081;
        public static final int Q = 2130903082;
        public static final int R = 2130903083;
        public static final int S = 2130903084;
        public static final int T = 2130903085;
        public static final int U = 2130903086;
        public static final int V = 2130903087;
        public static final int W = 2130903088;
        public static final int X = 2130903089;
        public static final int Y = 2130903090;
        public static final int Z = 2130903091;
        /**
         * a opens the Color count at 2130903040, and z ends the lowercase run at 2130903040 + 25 =
         * 2130903065.
         */
        public static final int a = 2130903040;
        public static final int aA = 2130903118;
        public static final int aB = 2130903119;
        public static final int aC = 2130903120;
        public static final int aD = 2130903121;
        public static final int aE = 2130903122;
        public static final int aF = 2130903123;
        public static final int aG = 2130903124;
        public static final int aH = 2130903125;
        public static final int aI = 2130903126;
        public static final int aJ = 2130903127;
        public static final int aK = 2130903128;
        public static final int aL = 2130903129;
        /**
         * aM closes the Color count at 2130903130, the 91st value: aA is 2130903118 and M is
         * twelve letters past A.
         */
        public static final int aM = 2130903130;
        /**
         * aa continues directly after Z: 2130903091 + 1 = 2130903092, although the listing places
         * aA–aM before it.
         */
        public static final int aa = 2130903092;
        public static final int ab = 2130903093;
        public static final int ac = 2130903094;
        public static final int ad = 2130903095;
        public static final int ae = 2130903096;
        public static final int af = 2130903097;
        public static final int ag = 2130903098;
        public static final int ah = 2130903099;
        public static final int ai = 2130903100;
        public static final int aj = 2130903101;
        public static final int ak = 2130903102;
        public static final int al = 2130903103;
        public static final int am = 2130903104;
        public static final int an = 2130903105;
        public static final int ao = 2130903106;
        public static final int ap = 2130903107;
        public static final int aq = 2130903108;
        public static final int ar = 2130903109;
        public static final int as = 2130903110;
        public static final int at = 2130903111;
        public static final int au = 2130903112;
        public static final int av = 2130903113;
        public static final int aw = 2130903114;
        public static final int ax = 2130903115;
        public static final int ay = 2130903116;
        public static final int az = 2130903117;
        public static final int b = 2130903041;
        public static final int c = 2130903042;
        public static final int d = 2130903043;
        public static final int e = 2130903044;
        public static final int f = 2130903045;
        public static final int g = 2130903046;
        public static final int h = 2130903047;
        public static final int i = 2130903048;
        public static final int j = 2130903049;
        public static final int k = 2130903050;
        public static final int l = 2130903051;
        public static final int m = 2130903052;
        public static final int n = 2130903053;
        public static final int o = 2130903054;
        public static final int p = 2130903055;
        public static final int q = 2130903056;
        public static final int r = 2130903057;
        public static final int s = 2130903058;
        public static final int t = 2130903059;
        public static final int u = 2130903060;
        public static final int v = 2130903061;
        public static final int w = 2130903062;
        public static final int x = 2130903063;
        public static final int y = 2130903064;
        public static final int z = 2130903065;
    }
}
