/*
 * Static tables of what can be played and sold: six packs, 24 instruments and, for each
 * instrument, six pairs of raw sample resources. The three arrays are joined only by position and
 * object reference. Each instrument points at an entry of packs, and samplePairs uses the same
 * index as instruments and as the rows PackAdapter draws. Whether a pack is offered depends on its
 * expiry, which the Pack constructor moves forward from the calendar given here.
 */
package com.renvomex.android.guitar;

import java.util.GregorianCalendar;

/**
 * Catalog of instruments and packs to purchase.
 */
class Catalog {

    /**
     * Must stay declared above instruments, whose initializers index into it; Java rejects that
     * forward reference otherwise. A pack's key is the string handed to the billing adapter's
     * purchase call. Its instrument list names the same string resources as the nameRes of the
     * instruments that point at it. For example, pack_string lists i_vn, i_vo and i_ce, which are
     * instruments 2 to 4 with packs[0], so both sides must change together. Each calendar is a
     * fresh object because the Pack constructor adds days to it in place, so one shared calendar
     * would be shifted once per pack.
     */
    static final Pack packs[] = {
        new Pack("pack_string", StringResources.pack_string, ViewResourceIds.buy_pack_string,
            new int[] { StringResources.i_vn, StringResources.i_vo, StringResources.i_ce },
            new GregorianCalendar(1900, 1, 1)),
        new Pack("pack_string_2", StringResources.pack_string_2, ViewResourceIds.buy_pack_string_2,
            new int[] { StringResources.i_bj, StringResources.i_si, StringResources.i_ha },
            new GregorianCalendar(1900, 1, 1)),
        new Pack("pack_wind", StringResources.pack_wind, ViewResourceIds.buy_pack_wind,
            new int[] { StringResources.i_cl, StringResources.i_ob, StringResources.i_tr },
            new GregorianCalendar(1900, 1, 1)),
        new Pack("pack_wind_2", StringResources.pack_wind_2, ViewResourceIds.buy_pack_wind_2,
            new int[] { StringResources.i_ar, StringResources.i_hr, StringResources.i_co },
            new GregorianCalendar(1900, 1, 1)),
        new Pack("pack_percussion", StringResources.pack_percussion, ViewResourceIds.buy_pack_percussion,
            new int[] { StringResources.i_xy, StringResources.i_bl, StringResources.i_ti },
            new GregorianCalendar(1900, 1, 1)),
        new Pack("pack_animals", StringResources.pack_animals, ViewResourceIds.buy_pack_animals,
            new int[] { StringResources.i_ct, StringResources.i_dg, StringResources.i_bd },
            new GregorianCalendar(2013, 9, 7))
    };

    /**
     * The order here is the index shared by the instrument spinners, the PackAdapter rows, and
     * samplePairs. Inserting, removing or reordering an entry must be mirrored in samplePairs, which
     * keeps one entry per instrument in this same order. Instruments of one pack must stay
     * adjacent. PackAdapter draws a border whenever a row's pack differs from the previous row's,
     * so a split pack would show as two groups. A null pack marks an instrument outside any pack,
     * and the drop-down shows no pack name for it. A locked instrument must have a non-null pack,
     * because the drop-down reads its key to start a purchase. The two percussion entries share
     * one icon and differ only in name and samples.
     */
    static final Instrument instruments[] = {
        new Instrument(StringResources.i_ag, DrawableIds.i_ag, DrawableIds.bg_string, null),
        new Instrument(StringResources.i_eg, DrawableIds.i_eg, DrawableIds.bg_string, null),
        new Instrument(StringResources.i_vn, DrawableIds.i_vn, DrawableIds.bg_string, packs[0]),
        new Instrument(StringResources.i_vo, DrawableIds.i_vo, DrawableIds.bg_string, packs[0]),
        new Instrument(StringResources.i_ce, DrawableIds.i_ce, DrawableIds.bg_string, packs[0]),
        new Instrument(StringResources.i_bj, DrawableIds.i_bj, DrawableIds.bg_string, packs[1]),
        new Instrument(StringResources.i_si, DrawableIds.i_si, DrawableIds.bg_string, packs[1]),
        new Instrument(StringResources.i_ha, DrawableIds.i_ha, DrawableIds.bg_string, packs[1]),
        new Instrument(StringResources.i_fl, DrawableIds.i_fl, DrawableIds.bg_wind, null),
        new Instrument(StringResources.i_cl, DrawableIds.i_cl, DrawableIds.bg_wind, packs[2]),
        new Instrument(StringResources.i_ob, DrawableIds.i_ob, DrawableIds.bg_wind, packs[2]),
        new Instrument(StringResources.i_tr, DrawableIds.i_tr, DrawableIds.bg_wind, packs[2]),
        new Instrument(StringResources.i_ar, DrawableIds.i_ar, DrawableIds.bg_wind, packs[3]),
        new Instrument(StringResources.i_hr, DrawableIds.i_hr, DrawableIds.bg_wind, packs[3]),
        new Instrument(StringResources.i_co, DrawableIds.i_co, DrawableIds.bg_wind, packs[3]),
        new Instrument(StringResources.i_pih, DrawableIds.i_pi, DrawableIds.bg_percussion, null),
        new Instrument(StringResources.i_pil, DrawableIds.i_pi, DrawableIds.bg_percussion, null),
        new Instrument(StringResources.i_xy, DrawableIds.i_xy, DrawableIds.bg_percussion, packs[4]),
        new Instrument(StringResources.i_bl, DrawableIds.i_bl, DrawableIds.bg_percussion, packs[4]),
        new Instrument(StringResources.i_ti, DrawableIds.i_ti, DrawableIds.bg_percussion, packs[4]),
        new Instrument(StringResources.i_ch, DrawableIds.i_ch, DrawableIds.bg_voice, null),
        new Instrument(StringResources.i_ct, DrawableIds.i_ct, DrawableIds.bg_voice, packs[5]),
        new Instrument(StringResources.i_dg, DrawableIds.i_dg, DrawableIds.bg_voice, packs[5]),
        new Instrument(StringResources.i_bd, DrawableIds.i_bd, DrawableIds.bg_voice, packs[5]),
    };

    /**
     * samplePairs[i][k] holds two raw resource ids for instrument i and slot k, six slots per
     * instrument, and i must match the position in Catalog.instruments, which the row comments
     * name. ag, eg, vn, vo, ce and ar use different resources in the two columns, and every other
     * instrument repeats one resource in both. pih and pil both use pi6, pil in its last slot and
     * pih in its first, so together they run from pi1 to pi11 with pi6 overlapping.
     */
    static final int samplePairs[][][] = {
        { // 0: ag
            { RawResourceIds.as1u, RawResourceIds.as1d },
            { RawResourceIds.as2u, RawResourceIds.as2d },
            { RawResourceIds.as3u, RawResourceIds.as3d },
            { RawResourceIds.as4u, RawResourceIds.as4d },
            { RawResourceIds.as5u, RawResourceIds.as5d },
            { RawResourceIds.as6u, RawResourceIds.as6d }
        },
        {
            // 1: eg
            { RawResourceIds.es1u, RawResourceIds.es1d },
            { RawResourceIds.es2u, RawResourceIds.es2d },
            { RawResourceIds.es3u, RawResourceIds.es3d },
            { RawResourceIds.es4u, RawResourceIds.es4d },
            { RawResourceIds.es5u, RawResourceIds.es5d },
            { RawResourceIds.es6u, RawResourceIds.es6d }
        },
        { // 2: vn
            { RawResourceIds.vn1u, RawResourceIds.vn1d },
            { RawResourceIds.vn2u, RawResourceIds.vn2d },
            { RawResourceIds.vn3u, RawResourceIds.vn3d },
            { RawResourceIds.vn4u, RawResourceIds.vn4d },
            { RawResourceIds.vn5u, RawResourceIds.vn5d },
            { RawResourceIds.vn6u, RawResourceIds.vn6d }
        },
        { // 3: vo
            { RawResourceIds.vo1u, RawResourceIds.vo1d },
            { RawResourceIds.vo2u, RawResourceIds.vo2d },
            { RawResourceIds.vo3u, RawResourceIds.vo3d },
            { RawResourceIds.vo4u, RawResourceIds.vo4d },
            { RawResourceIds.vo5u, RawResourceIds.vo5d },
            { RawResourceIds.vo6u, RawResourceIds.vo6d }
        },
        { // 4: ce
            { RawResourceIds.ce1u, RawResourceIds.ce1d },
            { RawResourceIds.ce2u, RawResourceIds.ce2d },
            { RawResourceIds.ce3u, RawResourceIds.ce3d },
            { RawResourceIds.ce4u, RawResourceIds.ce4d },
            { RawResourceIds.ce5u, RawResourceIds.ce5d },
            { RawResourceIds.ce6u, RawResourceIds.ce6d }
        },
        { // 5: bj
            { RawResourceIds.bj1, RawResourceIds.bj1 },
            { RawResourceIds.bj2, RawResourceIds.bj2 },
            { RawResourceIds.bj3, RawResourceIds.bj3 },
            { RawResourceIds.bj4, RawResourceIds.bj4 },
            { RawResourceIds.bj5, RawResourceIds.bj5 },
            { RawResourceIds.bj6, RawResourceIds.bj6 }
        },
        { // 6: si
            { RawResourceIds.si1, RawResourceIds.si1 },
            { RawResourceIds.si2, RawResourceIds.si2 },
            { RawResourceIds.si3, RawResourceIds.si3 },
            { RawResourceIds.si4, RawResourceIds.si4 },
            { RawResourceIds.si5, RawResourceIds.si5 },
            { RawResourceIds.si6, RawResourceIds.si6 }
        },
        { // 7: ha
            { RawResourceIds.ha1, RawResourceIds.ha1 },
            { RawResourceIds.ha2, RawResourceIds.ha2 },
            { RawResourceIds.ha3, RawResourceIds.ha3 },
            { RawResourceIds.ha4, RawResourceIds.ha4 },
            { RawResourceIds.ha5, RawResourceIds.ha5 },
            { RawResourceIds.ha6, RawResourceIds.ha6 }
        },
        { // 8: fl
            { RawResourceIds.fl1, RawResourceIds.fl1 },
            { RawResourceIds.fl2, RawResourceIds.fl2 },
            { RawResourceIds.fl3, RawResourceIds.fl3 },
            { RawResourceIds.fl4, RawResourceIds.fl4 },
            { RawResourceIds.fl5, RawResourceIds.fl5 },
            { RawResourceIds.fl6, RawResourceIds.fl6 }
        },
        { // 9: cl
            { RawResourceIds.cl1, RawResourceIds.cl1 },
            { RawResourceIds.cl2, RawResourceIds.cl2 },
            { RawResourceIds.cl3, RawResourceIds.cl3 },
            { RawResourceIds.cl4, RawResourceIds.cl4 },
            { RawResourceIds.cl5, RawResourceIds.cl5 },
            { RawResourceIds.cl6, RawResourceIds.cl6 }
        },
        { // 10: ob
            { RawResourceIds.ob1, RawResourceIds.ob1 },
            { RawResourceIds.ob2, RawResourceIds.ob2 },
            { RawResourceIds.ob3, RawResourceIds.ob3 },
            { RawResourceIds.ob4, RawResourceIds.ob4 },
            { RawResourceIds.ob5, RawResourceIds.ob5 },
            { RawResourceIds.ob6, RawResourceIds.ob6 }
        },
        { // 11: tr
            { RawResourceIds.tr1, RawResourceIds.tr1 },
            { RawResourceIds.tr2, RawResourceIds.tr2 },
            { RawResourceIds.tr3, RawResourceIds.tr3 },
            { RawResourceIds.tr4, RawResourceIds.tr4 },
            { RawResourceIds.tr5, RawResourceIds.tr5 },
            { RawResourceIds.tr6, RawResourceIds.tr6 }
        },
        { // 12: ar
            { RawResourceIds.ar1u, RawResourceIds.ar1d },
            { RawResourceIds.ar2u, RawResourceIds.ar2d },
            { RawResourceIds.ar3u, RawResourceIds.ar3d },
            { RawResourceIds.ar4u, RawResourceIds.ar4d },
            { RawResourceIds.ar5u, RawResourceIds.ar5d },
            { RawResourceIds.ar6u, RawResourceIds.ar6d }
        },
        { // 13: hr
            { RawResourceIds.hr1, RawResourceIds.hr1 },
            { RawResourceIds.hr2, RawResourceIds.hr2 },
            { RawResourceIds.hr3, RawResourceIds.hr3 },
            { RawResourceIds.hr4, RawResourceIds.hr4 },
            { RawResourceIds.hr5, RawResourceIds.hr5 },
            { RawResourceIds.hr6, RawResourceIds.hr6 }
        },
        { // 14: co
            { RawResourceIds.co1, RawResourceIds.co1 },
            { RawResourceIds.co2, RawResourceIds.co2 },
            { RawResourceIds.co3, RawResourceIds.co3 },
            { RawResourceIds.co4, RawResourceIds.co4 },
            { RawResourceIds.co5, RawResourceIds.co5 },
            { RawResourceIds.co6, RawResourceIds.co6 }
        },
        { // 15: pih
            { RawResourceIds.pi6, RawResourceIds.pi6 },
            { RawResourceIds.pi7, RawResourceIds.pi7 },
            { RawResourceIds.pi8, RawResourceIds.pi8 },
            { RawResourceIds.pi9, RawResourceIds.pi9 },
            { RawResourceIds.pi10, RawResourceIds.pi10 },
            { RawResourceIds.pi11, RawResourceIds.pi11 }
        },
        { // 16: pil
            { RawResourceIds.pi1, RawResourceIds.pi1 },
            { RawResourceIds.pi2, RawResourceIds.pi2 },
            { RawResourceIds.pi3, RawResourceIds.pi3 },
            { RawResourceIds.pi4, RawResourceIds.pi4 },
            { RawResourceIds.pi5, RawResourceIds.pi5 },
            { RawResourceIds.pi6, RawResourceIds.pi6 }
        },
        { // 17: xy
            { RawResourceIds.xy1, RawResourceIds.xy1 },
            { RawResourceIds.xy2, RawResourceIds.xy2 },
            { RawResourceIds.xy3, RawResourceIds.xy3 },
            { RawResourceIds.xy4, RawResourceIds.xy4 },
            { RawResourceIds.xy5, RawResourceIds.xy5 },
            { RawResourceIds.xy6, RawResourceIds.xy6 }
        },
        { // 18: bl
            { RawResourceIds.bl1, RawResourceIds.bl1 },
            { RawResourceIds.bl2, RawResourceIds.bl2 },
            { RawResourceIds.bl3, RawResourceIds.bl3 },
            { RawResourceIds.bl4, RawResourceIds.bl4 },
            { RawResourceIds.bl5, RawResourceIds.bl5 },
            { RawResourceIds.bl6, RawResourceIds.bl6 }
        },
        { // 19: ti
            { RawResourceIds.ti1, RawResourceIds.ti1 },
            { RawResourceIds.ti2, RawResourceIds.ti2 },
            { RawResourceIds.ti3, RawResourceIds.ti3 },
            { RawResourceIds.ti4, RawResourceIds.ti4 },
            { RawResourceIds.ti5, RawResourceIds.ti5 },
            { RawResourceIds.ti6, RawResourceIds.ti6 }
        },
        { // 20: ch
            { RawResourceIds.ch1, RawResourceIds.ch1 },
            { RawResourceIds.ch2, RawResourceIds.ch2 },
            { RawResourceIds.ch3, RawResourceIds.ch3 },
            { RawResourceIds.ch4, RawResourceIds.ch4 },
            { RawResourceIds.ch5, RawResourceIds.ch5 },
            { RawResourceIds.ch6, RawResourceIds.ch6 }
        },
        { // 21: ct
            { RawResourceIds.ct1, RawResourceIds.ct1 },
            { RawResourceIds.ct2, RawResourceIds.ct2 },
            { RawResourceIds.ct3, RawResourceIds.ct3 },
            { RawResourceIds.ct4, RawResourceIds.ct4 },
            { RawResourceIds.ct5, RawResourceIds.ct5 },
            { RawResourceIds.ct6, RawResourceIds.ct6 }
        },
        { // 22: dg
            { RawResourceIds.dg1, RawResourceIds.dg1 },
            { RawResourceIds.dg2, RawResourceIds.dg2 },
            { RawResourceIds.dg3, RawResourceIds.dg3 },
            { RawResourceIds.dg4, RawResourceIds.dg4 },
            { RawResourceIds.dg5, RawResourceIds.dg5 },
            { RawResourceIds.dg6, RawResourceIds.dg6 }
        },
        { // 23: bd
            { RawResourceIds.bd1, RawResourceIds.bd1 },
            { RawResourceIds.bd2, RawResourceIds.bd2 },
            { RawResourceIds.bd3, RawResourceIds.bd3 },
            { RawResourceIds.bd4, RawResourceIds.bd4 },
            { RawResourceIds.bd5, RawResourceIds.bd5 },
            { RawResourceIds.bd6, RawResourceIds.bd6 }
        }
    };
}
