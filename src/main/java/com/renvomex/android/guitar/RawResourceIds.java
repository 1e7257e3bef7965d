/*
 * Maps 182 names to int Android resource ids of the form 0xPPTTEEEE: package byte 0x7f, a type
 * byte 0x05 shared by every field, and a 16-bit entry index that runs without gaps from 0x0000 to
 * 0x00b5. Entry indexes follow the string sort order of the names, which is why pi10 and pi11 come
 * between pi1 and pi2, and why lone entries such as eula and metro1 shift the groups after them.
 * Each field is a static final int set from a constant, so Java copies its value into every class
 * that reads it, and a changed value takes effect only after those classes are recompiled. The
 * trailing decimal comments give the same values in base ten.
 */
package com.renvomex.android.guitar;

public final class RawResourceIds
{
	/**
	 * The ar entries fill indexes 0x00 to 0x0b as d/u pairs for each number 1 to 6, so arNd sits
	 * at 2(N-1) and arNu one higher; for example, ar3u is 2*2+1 = 0x05, matching 0x7f050005.
	 */
	public static final int ar1d = 0x7f050000; //2131034112
	public static final int ar1u = 0x7f050001; //2131034113
	public static final int ar2d = 0x7f050002; //2131034114
	public static final int ar2u = 0x7f050003; //2131034115
	public static final int ar3d = 0x7f050004; //2131034116
	public static final int ar3u = 0x7f050005; //2131034117
	public static final int ar4d = 0x7f050006; //2131034118
	public static final int ar4u = 0x7f050007; //2131034119
	public static final int ar5d = 0x7f050008; //2131034120
	public static final int ar5u = 0x7f050009; //2131034121
	public static final int ar6d = 0x7f05000a; //2131034122
	public static final int ar6u = 0x7f05000b; //2131034123
	/**
	 * The as pairs start at 0x0c with the same layout, so asNd = 0x0c + 2(N-1); as5d gives 0x0c +
	 * 8 = 0x14, the value below.
	 */
	public static final int as1d = 0x7f05000c; //2131034124
	public static final int as1u = 0x7f05000d; //2131034125
	public static final int as2d = 0x7f05000e; //2131034126
	public static final int as2u = 0x7f05000f; //2131034127
	public static final int as3d = 0x7f050010; //2131034128
	public static final int as3u = 0x7f050011; //2131034129
	public static final int as4d = 0x7f050012; //2131034130
	public static final int as4u = 0x7f050013; //2131034131
	public static final int as5d = 0x7f050014; //2131034132
	public static final int as5u = 0x7f050015; //2131034133
	public static final int as6d = 0x7f050016; //2131034134
	public static final int as6u = 0x7f050017; //2131034135
	/**
	 * From here, single-entry groups take six consecutive indexes each, so bdN = 0x18 + (N-1); bd4
	 * is 0x18 + 3 = 0x1b.
	 */
	public static final int bd1 = 0x7f050018; //2131034136
	public static final int bd2 = 0x7f050019; //2131034137
	public static final int bd3 = 0x7f05001a; //2131034138
	public static final int bd4 = 0x7f05001b; //2131034139
	public static final int bd5 = 0x7f05001c; //2131034140
	public static final int bd6 = 0x7f05001d; //2131034141
	/**
	 * bj starts at 0x1e, right after bd6 at 0x1d, because no other name sorts between them.
	 */
	public static final int bj1 = 0x7f05001e; //2131034142
	public static final int bj2 = 0x7f05001f; //2131034143
	public static final int bj3 = 0x7f050020; //2131034144
	public static final int bj4 = 0x7f050021; //2131034145
	public static final int bj5 = 0x7f050022; //2131034146
	public static final int bj6 = 0x7f050023; //2131034147
	/**
	 * bl occupies 0x24 to 0x29, and the next group, ce, begins at 0x2a.
	 */
	public static final int bl1 = 0x7f050024; //2131034148
	public static final int bl2 = 0x7f050025; //2131034149
	public static final int bl3 = 0x7f050026; //2131034150
	public static final int bl4 = 0x7f050027; //2131034151
	public static final int bl5 = 0x7f050028; //2131034152
	public static final int bl6 = 0x7f050029; //2131034153
	/**
	 * ce returns to twelve d/u entries, 0x2a to 0x35, so ce6u at 0x2a + 11 = 0x35 ends the run.
	 */
	public static final int ce1d = 0x7f05002a; //2131034154
	public static final int ce1u = 0x7f05002b; //2131034155
	public static final int ce2d = 0x7f05002c; //2131034156
	public static final int ce2u = 0x7f05002d; //2131034157
	public static final int ce3d = 0x7f05002e; //2131034158
	public static final int ce3u = 0x7f05002f; //2131034159
	public static final int ce4d = 0x7f050030; //2131034160
	public static final int ce4u = 0x7f050031; //2131034161
	public static final int ce5d = 0x7f050032; //2131034162
	public static final int ce5u = 0x7f050033; //2131034163
	public static final int ce6d = 0x7f050034; //2131034164
	public static final int ce6u = 0x7f050035; //2131034165
	/**
	 * ch, cl, co and ct follow as four six-entry groups from 0x36 to 0x4d; ct6 is 0x36 + 4*6 - 1 =
	 * 0x4d.
	 */
	public static final int ch1 = 0x7f050036; //2131034166
	public static final int ch2 = 0x7f050037; //2131034167
	public static final int ch3 = 0x7f050038; //2131034168
	public static final int ch4 = 0x7f050039; //2131034169
	public static final int ch5 = 0x7f05003a; //2131034170
	public static final int ch6 = 0x7f05003b; //2131034171
	public static final int cl1 = 0x7f05003c; //2131034172
	public static final int cl2 = 0x7f05003d; //2131034173
	public static final int cl3 = 0x7f05003e; //2131034174
	public static final int cl4 = 0x7f05003f; //2131034175
	public static final int cl5 = 0x7f050040; //2131034176
	public static final int cl6 = 0x7f050041; //2131034177
	public static final int co1 = 0x7f050042; //2131034178
	public static final int co2 = 0x7f050043; //2131034179
	public static final int co3 = 0x7f050044; //2131034180
	public static final int co4 = 0x7f050045; //2131034181
	public static final int co5 = 0x7f050046; //2131034182
	public static final int co6 = 0x7f050047; //2131034183
	public static final int ct1 = 0x7f050048; //2131034184
	public static final int ct2 = 0x7f050049; //2131034185
	public static final int ct3 = 0x7f05004a; //2131034186
	public static final int ct4 = 0x7f05004b; //2131034187
	public static final int ct5 = 0x7f05004c; //2131034188
	public static final int ct6 = 0x7f05004d; //2131034189
	/**
	 * dg occupies 0x4e to 0x53, ending just before the es pairs.
	 */
	public static final int dg1 = 0x7f05004e; //2131034190
	public static final int dg2 = 0x7f05004f; //2131034191
	public static final int dg3 = 0x7f050050; //2131034192
	public static final int dg4 = 0x7f050051; //2131034193
	public static final int dg5 = 0x7f050052; //2131034194
	public static final int dg6 = 0x7f050053; //2131034195
	/**
	 * es uses twelve entries, 0x54 to 0x5f, in the same d/u order as ar.
	 */
	public static final int es1d = 0x7f050054; //2131034196
	public static final int es1u = 0x7f050055; //2131034197
	public static final int es2d = 0x7f050056; //2131034198
	public static final int es2u = 0x7f050057; //2131034199
	public static final int es3d = 0x7f050058; //2131034200
	public static final int es3u = 0x7f050059; //2131034201
	public static final int es4d = 0x7f05005a; //2131034202
	public static final int es4u = 0x7f05005b; //2131034203
	public static final int es5d = 0x7f05005c; //2131034204
	public static final int es5u = 0x7f05005d; //2131034205
	public static final int es6d = 0x7f05005e; //2131034206
	public static final int es6u = 0x7f05005f; //2131034207
	/**
	 * eula is a lone entry at 0x60 that sorts after es6u and before fl1. Every group before it
	 * starts on a multiple of six, and eula shifts every later group one index past that: fl1 is
	 * 0x61 (97), not 0x60 (96).
	 */
	public static final int eula = 0x7f050060; //2131034208
	public static final int fl1 = 0x7f050061; //2131034209
	public static final int fl2 = 0x7f050062; //2131034210
	public static final int fl3 = 0x7f050063; //2131034211
	public static final int fl4 = 0x7f050064; //2131034212
	public static final int fl5 = 0x7f050065; //2131034213
	public static final int fl6 = 0x7f050066; //2131034214
	/**
	 * ha and hr take 0x67 to 0x72, and hr6 at 0x72 is followed directly by metro1.
	 */
	public static final int ha1 = 0x7f050067; //2131034215
	public static final int ha2 = 0x7f050068; //2131034216
	public static final int ha3 = 0x7f050069; //2131034217
	public static final int ha4 = 0x7f05006a; //2131034218
	public static final int ha5 = 0x7f05006b; //2131034219
	public static final int ha6 = 0x7f05006c; //2131034220
	public static final int hr1 = 0x7f05006d; //2131034221
	public static final int hr2 = 0x7f05006e; //2131034222
	public static final int hr3 = 0x7f05006f; //2131034223
	public static final int hr4 = 0x7f050070; //2131034224
	public static final int hr5 = 0x7f050071; //2131034225
	public static final int hr6 = 0x7f050072; //2131034226
	/**
	 * metro1 and metro2 take 0x73 and 0x74, a second break that moves ob1 to 0x75 (117), three
	 * past the multiple of six 114.
	 */
	public static final int metro1 = 0x7f050073; //2131034227
	public static final int metro2 = 0x7f050074; //2131034228
	public static final int ob1 = 0x7f050075; //2131034229
	public static final int ob2 = 0x7f050076; //2131034230
	public static final int ob3 = 0x7f050077; //2131034231
	public static final int ob4 = 0x7f050078; //2131034232
	public static final int ob5 = 0x7f050079; //2131034233
	public static final int ob6 = 0x7f05007a; //2131034234
	/**
	 * pi has eleven entries, and string order puts pi10 and pi11 right after pi1. So pi2 is 0x7e
	 * rather than pi1 + 1, because 0x7c belongs to pi10. For N from 2 to 9, piN = 0x7e + (N-2);
	 * for example, pi9 = 0x85.
	 */
	public static final int pi1 = 0x7f05007b; //2131034235
	public static final int pi10 = 0x7f05007c; //2131034236
	public static final int pi11 = 0x7f05007d; //2131034237
	public static final int pi2 = 0x7f05007e; //2131034238
	public static final int pi3 = 0x7f05007f; //2131034239
	public static final int pi4 = 0x7f050080; //2131034240
	public static final int pi5 = 0x7f050081; //2131034241
	public static final int pi6 = 0x7f050082; //2131034242
	public static final int pi7 = 0x7f050083; //2131034243
	public static final int pi8 = 0x7f050084; //2131034244
	public static final int pi9 = 0x7f050085; //2131034245
	/**
	 * si, ti and tr resume six-entry groups from 0x86 to 0x97; tr6 is 0x86 + 17 = 0x97.
	 */
	public static final int si1 = 0x7f050086; //2131034246
	public static final int si2 = 0x7f050087; //2131034247
	public static final int si3 = 0x7f050088; //2131034248
	public static final int si4 = 0x7f050089; //2131034249
	public static final int si5 = 0x7f05008a; //2131034250
	public static final int si6 = 0x7f05008b; //2131034251
	public static final int ti1 = 0x7f05008c; //2131034252
	public static final int ti2 = 0x7f05008d; //2131034253
	public static final int ti3 = 0x7f05008e; //2131034254
	public static final int ti4 = 0x7f05008f; //2131034255
	public static final int ti5 = 0x7f050090; //2131034256
	public static final int ti6 = 0x7f050091; //2131034257
	public static final int tr1 = 0x7f050092; //2131034258
	public static final int tr2 = 0x7f050093; //2131034259
	public static final int tr3 = 0x7f050094; //2131034260
	public static final int tr4 = 0x7f050095; //2131034261
	public static final int tr5 = 0x7f050096; //2131034262
	public static final int tr6 = 0x7f050097; //2131034263
	/**
	 * vn pairs fill 0x98 to 0xa3, so vn4u = 0x98 + 2*3 + 1 = 0x9f.
	 */
	public static final int vn1d = 0x7f050098; //2131034264
	public static final int vn1u = 0x7f050099; //2131034265
	public static final int vn2d = 0x7f05009a; //2131034266
	public static final int vn2u = 0x7f05009b; //2131034267
	public static final int vn3d = 0x7f05009c; //2131034268
	public static final int vn3u = 0x7f05009d; //2131034269
	public static final int vn4d = 0x7f05009e; //2131034270
	public static final int vn4u = 0x7f05009f; //2131034271
	public static final int vn5d = 0x7f0500a0; //2131034272
	public static final int vn5u = 0x7f0500a1; //2131034273
	public static final int vn6d = 0x7f0500a2; //2131034274
	public static final int vn6u = 0x7f0500a3; //2131034275
	/**
	 * vo pairs fill 0xa4 to 0xaf, using the same 2(N-1) offset from their base.
	 */
	public static final int vo1d = 0x7f0500a4; //2131034276
	public static final int vo1u = 0x7f0500a5; //2131034277
	public static final int vo2d = 0x7f0500a6; //2131034278
	public static final int vo2u = 0x7f0500a7; //2131034279
	public static final int vo3d = 0x7f0500a8; //2131034280
	public static final int vo3u = 0x7f0500a9; //2131034281
	public static final int vo4d = 0x7f0500aa; //2131034282
	public static final int vo4u = 0x7f0500ab; //2131034283
	public static final int vo5d = 0x7f0500ac; //2131034284
	public static final int vo5u = 0x7f0500ad; //2131034285
	public static final int vo6d = 0x7f0500ae; //2131034286
	public static final int vo6u = 0x7f0500af; //2131034287
	/**
	 * xy ends the table at 0xb5 (181), so the 182 ids cover every index from 0 with no gap or
	 * repeat.
	 */
	public static final int xy1 = 0x7f0500b0; //2131034288
	public static final int xy2 = 0x7f0500b1; //2131034289
	public static final int xy3 = 0x7f0500b2; //2131034290
	public static final int xy4 = 0x7f0500b3; //2131034291
	public static final int xy5 = 0x7f0500b4; //2131034292
	public static final int xy6 = 0x7f0500b5; //2131034293
}
