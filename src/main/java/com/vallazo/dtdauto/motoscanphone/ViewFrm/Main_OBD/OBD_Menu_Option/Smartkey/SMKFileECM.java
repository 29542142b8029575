/*
 * Maps an ECM identifier to what a menu needs from it: which of four option layouts to show, a
 * type tag sent through a callback, and a name string chosen from the options the user picked.
 * getNameECMFromHexa turns either a canonical name or a short code into an ItemECMID. The name it
 * returns is one of the strings that settingMenu, getTextFile, getTextFileAF and getTextFileAF1
 * switch on, so that result can be passed straight on. settingMenu's layouts line up with the
 * option parameters getTextFile reads: layoutA with option1, layoutB with option2, layoutC with
 * option4 and layoutD with option5, while option3 is read by every getTextFile branch. Every
 * lookup is an exact, case-sensitive String match, and the en dash in the 38770, 39770 and 16400
 * ids is part of the string, so a plain hyphen in its place matches nothing. All methods are
 * static and depend only on their arguments and the public constant strings.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Main_OBD.OBD_Menu_Option.Smartkey;

import android.view.View;
import android.widget.LinearLayout;

import com.vallazo.dtdauto.motoscanphone.model.ItemECMID;

/**
 * Has no instance fields; every method is static and works only on its arguments and the constant
 * strings declared below.
 */
public class SMKFileECM {
    /**
     * The percentage labels are compared with equals against option strings supplied by the
     * caller, so spacing and sign must match exactly; "+10%" with no space would match nothing.
     * These fields are public, static and not final, so reassigning one changes every later
     * comparison in this class.
     */
    public static String UP40 = "+ 40%" ;
    public static String UP30 = "+ 30%" ;
    public static String UP20 = "+ 20%" ;
    public static String UP10 = "+ 10%" ;
    /**
     * "+ 0%" sits between UP10 and DOWN10 in every getTextFile chain, and getTextFileAF maps it to
     * the suffix 10.
     */
    public static String UP00 = "+ 0%" ;
    /**
     * getTextFile's chains for ids whose results start with E1_ stop at DOWN10, while the chains
     * for ids whose results start with E2_ go down to DOWN20. getTextFileAF is the only method
     * that reads UP40 and UP30.
     */
    public static String DOWN10 = "- 10%" ;
    public static String DOWN20 = "- 20%" ;
    /**
     * TYPE1 and TYPE2 are the only values settingMenu passes to the callback. The layoutC groups
     * and every unlisted id get TYPE1, while the groups showing layoutA or layoutD get TYPE2.
     */
    public static String TYPE1 = "TYPE1" ;
    public static String TYPE2 = "TYPE2" ;
    /**
     * ON and OFF are the two states getTextFile accepts for option1, option2, option4 and option5.
     * Any other value, such as a lowercase "on", makes every branch of that id fall through and
     * leaves the result empty.
     */
    public static String ON = "ON" ;
    public static String OFF = "OFF" ;
    /**
     * Shows exactly the layouts an ECM uses and reports its type, by matching nameECM against five
     * fixed groups of names. Each branch first calls the callback once with TYPE1 or TYPE2 and
     * then sets all four layouts, so a layout left visible by an earlier call for another ECM is
     * hidden again. The caller must pass four non-null layouts and a non-null callback. A null
     * nameECM throws NullPointerException from the String switch before any layout is touched.
     */
    public static void settingMenu(String nameECM,
                                   LinearLayout layoutA, LinearLayout layoutB, LinearLayout layoutC, LinearLayout layoutD,
                                   SMKFileECM.CallbackSMKFileECM callbackSMKFileECM){
        // The labels mix en-dash ids and plain-hyphen ids written exactly as getNameECMFromHexa
        // returns them. A name written with the other kind of dash falls through to the default
        // group.
        switch (nameECM){
            // Group showing only layoutC, with TYPE1. These four ids are exactly the ones whose
            // getTextFile branches read option3 and option4 and nothing else, giving names that
            // begin with E2_H; for example, GFM – 902 with "+ 0%" and ON gives E2_HFM02010.
            case "38770 – GFM – 902" :
            case "38770 – KVG – V21" :
            case "38770 – GGE – 901" :
            case "38770 – GGE – 941" : {
                // The callback runs before any visibility change, so a callback that inspects the
                // layouts still sees the state left by the previous call.
                callbackSMKFileECM.callback(TYPE1);
                layoutA.setVisibility(View.GONE);
                layoutB.setVisibility(View.GONE);
                layoutC.setVisibility(View.VISIBLE);
                layoutD.setVisibility(View.GONE);
            }break;
            // Group showing only layoutA, with TYPE2. For these four ids getTextFile reads option1
            // and option3 but not option5; for example, K12K - V01 - V01 with "+ 20%" and ON gives
            // E1_K12K0101.
            case "K12K - V01 - V01" : case "K1GA - V01 - V01" : case "K1FA - V01 - V01" :
            case "K12M - V91 - V01" : {
                callbackSMKFileECM.callback(TYPE2);
                layoutA.setVisibility(View.VISIBLE);
                layoutB.setVisibility(View.GONE);
                layoutC.setVisibility(View.GONE);
                layoutD.setVisibility(View.GONE);
            }break;
            // The largest group shows only layoutD, with TYPE2. Each id here has a getTextFile
            // branch that reads option3 and option5; for example, K96A - V01 - V01 with "- 10%"
            // and OFF gives E1_K96V0108. An id added here without a matching getTextFile case
            // would show layoutD while getTextFile still returns an empty string for it.
            case "K96A - V01 - V01" :
            case "K59K - T11 - TH01" :
            case "K0SA - V12 - V01" :
            case "K78A - V01 - V01" :
            case "30400 - K0WL - NB1" :
            case "K1ZF - T01 - TH01" :
            case "K44P - V91 - V01" :
            case "K77A - V01 - V01" :
            case "K60R - B71 - IN01" :
            case "K2CA - V31 - V01" :
            case "K97K - T01 - TH01" :
            case "K60S - T71 - TH01" :
            case "K2ZA - V01 - V11" :
            case "K1NA - V01 - V11" :
            case "K12K - V11 - V01" :
            case "K59R - C01 - CA01" :
            case "K2CA - V11 - V01" :
            case "K0SA - V01 - V01" :
            case "K36S - T31 - TH01" :
            case "K78A - V11 - V01" :
            case "K59J - A71 - IN01" :
            case "K77A - V11 - V01" :
            case "K3AA - V01 - V11" :
            case "K60R - B61 - IN01" :
            case "K02K - 701 - V01" :
            case "K01J - 611 - V01" :
            case "K44P - V81 - V01" :
            case "K2SA - N02 - IN01" :
            case "K0WG - B01 - BR11" :
            case "K66G - VG1 - V01" :
            case "K97A - V01 - V01" : {
                callbackSMKFileECM.callback(TYPE2);
                layoutA.setVisibility(View.GONE);
                layoutB.setVisibility(View.GONE);
                layoutC.setVisibility(View.GONE);
                layoutD.setVisibility(View.VISIBLE);
            }break;
            // Group showing layoutB together with layoutC, with TYPE1. These three 16400 ids are
            // the only ones whose getTextFile branches read option2 as well as option3 and
            // option4, giving sixteen names per id. For example, KTG – 641 with "- 20%", option4
            // OFF and option2 OFF gives E2_KTG64116.
            case "16400 – KTG – 641" :
            case "16400 – KTG – 982" :
            case "16400 – KTW – B02" : {
                callbackSMKFileECM.callback(TYPE1);
                layoutA.setVisibility(View.GONE);
                layoutB.setVisibility(View.VISIBLE);
                layoutC.setVisibility(View.VISIBLE);
                layoutD.setVisibility(View.GONE);
            }break;
            // Group showing both layoutA and layoutD, with TYPE2. Both ids have getTextFile
            // branches that combine option1, option3 and option5 into sixteen names, although the
            // two ids number their sixteen combinations in different orders.
            case "K12M - V81 - V01" :
            case "K29K - 961 - V01" : {
                callbackSMKFileECM.callback(TYPE2);
                layoutA.setVisibility(View.VISIBLE);
                layoutB.setVisibility(View.GONE);
                layoutC.setVisibility(View.GONE);
                layoutD.setVisibility(View.VISIBLE);
            }break;
            // Any other non-null name lands here, including names getNameECMFromHexa knows such as
            // K59F - A01 - IN01 or the 38770 – K26 ids. It hides all four layouts and still
            // reports TYPE1, so for a non-null name the callback fires exactly once.
            default: {
                callbackSMKFileECM.callback(TYPE1);
                layoutA.setVisibility(View.GONE);
                layoutB.setVisibility(View.GONE);
                layoutC.setVisibility(View.GONE);
                layoutD.setVisibility(View.GONE);
            }break;
        }
    }
    /**
     * Resolves hexa to an ItemECMID holding a canonical name, a one-character string and an
     * integer. Each case group accepts the canonical name itself and, for most entries, a short
     * code: either one character such as "T" or a ten-character string such as "0100FA1001".
     * Because the canonical name is also a label, calling the method with a name that is already
     * canonical returns that entry, so it also normalises names. Matching is case-sensitive: "T"
     * and "t" are separate labels that map to different ECMs.
     */
    public static ItemECMID getNameECMFromHexa(String hexa){
        // This value is returned unchanged when no label matches, including for an empty string:
        // it has an empty name, an empty character and the integer 999. No entry below uses 999,
        // so a caller can tell an unknown input apart from every listed entry.
        ItemECMID itemECMID = new ItemECMID("","",999);
        // A null argument throws NullPointerException here, because a switch on a String needs a
        // non-null value. Java rejects duplicate case labels at compile time, so each code can
        // belong to only one entry, and adding a label already present elsewhere in this switch
        // will not compile.
        switch (hexa){
            case "K59F - A01 - IN01":
            // Single-character codes belong only to ids written with plain hyphens, and all of
            // them put "0" in the second field; most carry 3072 as the integer. Trace: both "T"
            // and "K59F - A01 - IN01" give the name K59F - A01 - IN01, the character "0" and the
            // integer 3072.
            case "T": itemECMID=new ItemECMID("K59F - A01 - IN01","0",3072);break;
            case "38770 – KPP – N02":
            // Ten-character codes belong to the en-dash ids, whose character is one of "(", ")",
            // "&", "'" or "*" and whose integer is 449, 513 or 385. Trace: "0100FA1001" gives
            // 38770 – KPP – N02 with "(" and 449.
            case "0100FA1001": itemECMID=new ItemECMID("38770 – KPP – N02","(",449);break;
            case "38770 – GFM – 902":
            case "0100200E02": itemECMID=new ItemECMID("38770 – GFM – 902","(",449);break;
            // KZV – A61 and K03 – A61 both resolve to the K03 – A61 name, so a caller that passes
            // 38770 – KZV – A61 gets back a different string from the one it passed. This method
            // never returns the KZV – A61 name, even though getTextFileAF and getTextFileAF1 have
            // their own cases for it.
            case "38770 – K03 – A61":
            case "38770 – KZV – A61":
            case "0101BA0D01": itemECMID=new ItemECMID("38770 – K03 – A61",")",513);break;
            case "38770 – K03 – H01":
            case "0101880D01": itemECMID=new ItemECMID("38770 – K03 – H01",")",513);break;
            // Four labels collapse onto K03 – M01, including G90 – V02 and its own code. In
            // getTextFileAF and getTextFileAF1, these two names form the only case that keeps the
            // method's initial value instead of assigning a name.
            case "38770 – K03 – M01":
            case "0101891101":
            case "38770 – G90 – V02":
            case "0102681101": itemECMID=new ItemECMID("38770 – K03 – M01",")",513);break;
            case "38770 – K03 – T61":
            // K03 – T61 uses "&" with 385, unlike the other K03 entries, which use ")" with 513.
            case "0101610D01": itemECMID=new ItemECMID("38770 – K03 – T61","&",385);break;
            case "0103141101":
            // Here the code label comes before the name; the order of labels inside a group makes
            // no difference to the result.
            case "38770 – K73 – V81": itemECMID=new ItemECMID("38770 – K73 – V81",")",513);break;
            case "0103141102":
            case "38770 – K73 – T32": itemECMID=new ItemECMID("38770 – K73 – T32",")",513);break;
            case "0103250F11":
            case "38770 – K45 – NA1": itemECMID=new ItemECMID("38770 – K45 – NA1",")",513);break;
            case "01034C0D01":
            case "39770 – K58 – TC2": itemECMID=new ItemECMID("39770 – K58 – TC2",")",513);break;
            case "01034C0D11":
            case "38770 – K58 – TC1": itemECMID=new ItemECMID("38770 – K58 – TC1",")",513);break;
            // K73 – T61 and K73 – M62 share one entry that resolves to K73 – M62, so K73 – T61 is
            // never returned here. getTextFileAF and getTextFileAF1 still give K73 – T61 a
            // separate case with its own name.
            case "01034F1801":
            case "38770 – K73 – M62":
            case "38770 – K73 – T61": itemECMID=new ItemECMID("38770 – K73 – M62",")",513);break;
            case "0103591101":
            case "38770 – K56 – V51": itemECMID=new ItemECMID("38770 – K56 – V51",")",513);break;
            case "38770 – K90 – VC1":
            case "01038D1101": itemECMID=new ItemECMID("38770 – K90 – VC1",")",513);break;
            case "38770 – K45 – N01":
            case "0102B10F01": itemECMID=new ItemECMID("38770 – K45 – N01",")",513);break;
            // "F" and the name both give K12K - V01 - V01. The similar K12K - V01 - V01 (026B) is
            // a separate entry further down, reached by "L". The two canonical names differ by
            // that suffix, so getTextFileAF builds different names for them.
            case "K12K - V01 - V01" :
            case "F" : itemECMID=new ItemECMID("K12K - V01 - V01","0",3072);break;
            case "38770 – KTW – 901":
            case "0100450101": itemECMID=new ItemECMID("38770 – KTW – 901","(",449);break;
            case "0103920F01":
            case "38770 – K56 – NJ1": itemECMID=new ItemECMID("38770 – K56 – NJ1",")",513);break;
            case "38770 – K58 – T81":
            case "0102B90D01": itemECMID=new ItemECMID("38770 – K58 – T81",")",513);break;
            case "K96A - V01 - V01" :
            case "S" : itemECMID=new ItemECMID("K96A - V01 - V01","0",3072);break;
            case "K59K - T11 - TH01" :
            case "V" : itemECMID=new ItemECMID("K59K - T11 - TH01","0",3072);break;
            case "K0SA - V12 - V01" :
            case "h" : itemECMID=new ItemECMID("K0SA - V12 - V01","0",3072);break;
            case "K27G - V51 - V01" :
            // Carries 17 as the integer, as do K27A - V01 - V01 ("a") and K12A - 901 - V01 ("c").
            // Those three and K12M - V81 - V01, which carries 8, are the only single-character
            // entries without 3072.
            case "b" : itemECMID=new ItemECMID("K27G - V51 - V01","0",17);break;
            case "16400 – KTG – 641":
            case "01001D0101": itemECMID=new ItemECMID("16400 – KTG – 641","(",449);break;
            case "16400 – KTG – 921":
            case "0100940101": itemECMID=new ItemECMID("16400 – KTG – 921","(",449);break;
            case "K66G - VE1 - V01" :
            case "B" : itemECMID=new ItemECMID("K66G - VE1 - V01","0",3072);break;
            case "K35A - J01 - V01":
            case "Q" : itemECMID=new ItemECMID("K35A - J01 - V01","0",3072);break;
            case "K78A - V01 - V01" :
            case "P" : itemECMID=new ItemECMID("K78A - V01 - V01","0",3072);break;
            case "K59A - A11 - IN01" :
            case "M" : itemECMID=new ItemECMID("K59A - A11 - IN01","0",3072);break;
            case "30400 - K0WL - NB1" :
            case "Z" : itemECMID=new ItemECMID("30400 - K0WL - NB1","0",3072);break;
            case "K12M - V81 - V01" :
            // This is the only entry with 8 as its integer. Its name is one of the two ids that
            // settingMenu shows with both layoutA and layoutD, and getTextFile builds sixteen
            // names for it from option1, option3 and option5.
            case "J" : itemECMID=new ItemECMID("K12M - V81 - V01","0",8);break;
            case "K1ZF - T01 - TH01" :
            case "j" : itemECMID=new ItemECMID("K1ZF - T01 - TH01","0",3072);break;
            case "K96A - T01 - TU01" :
            case "N" : itemECMID=new ItemECMID("K96A - T01 - TU01","0",3072);break;
            case "K44P - V91 - V01" :
            case "4" : itemECMID=new ItemECMID("K44P - V91 - V01","0",3072);break;
            case "K44F - V01 - V01" :
            case "5" : itemECMID=new ItemECMID("K44F - V01 - V01","0",3072);break;
            case "38770 – KZL – E12":
            // The codes for KZL – E12 and KZL – E13 differ only in their last two characters, 01
            // versus 02. They map to separate entries that carry the same character and integer.
            case "0101021101": itemECMID=new ItemECMID("38770 – KZL – E12","'",385);break;
            case "38770 – KZL – E13":
            case "0101021102": itemECMID=new ItemECMID("38770 – KZL – E13","'",385);break;
            case "38770 – KZL – E71":
            case "0101621101": itemECMID=new ItemECMID("38770 – KZL – E71","&",385);break;
            case "K29K - 961 - V01":
            case "6" : itemECMID=new ItemECMID("K29K - 961 - V01","0",3072);break;
            case "K60K - B21 - IN01":
            case "q" : itemECMID=new ItemECMID("K60K - B21 - IN01","0",3072);break;
            case "K0RA - V12 - V01":
            case "f" : itemECMID=new ItemECMID("K0RA - V12 - V01","0",3072);break;
            case "K77A - V01 - V01" :
            case "3" : itemECMID=new ItemECMID("K77A - V01 - V01","0",3072);break;
            case "K1GA - V01 - V01" :
            case "D" : itemECMID=new ItemECMID("K1GA - V01 - V01","0",3072);break;
            case "0104881101":
            case "38770 – K2P – V61": itemECMID=new ItemECMID("38770 – K2P – V61","*",513);break;
            // The three KWW entries here and K26 – G01 below have only a name label. For them only
            // the exact canonical name resolves, and any other input falls through to the default.
            case "38770 – KWW – 601": itemECMID=new ItemECMID("38770 – KWW – 601","(",449);break;
            case "38770 – KWW – 642": itemECMID=new ItemECMID("38770 – KWW – 642","'",385);break;
            case "38770 – KWW – 643": itemECMID=new ItemECMID("38770 – KWW – 643","'",385);break;
            case "K60R - B71 - IN01" :
            case "Y" : itemECMID=new ItemECMID("K60R - B71 - IN01","0",3072);break;
            case "K2CA - V31 - V01" :
            case "i" : itemECMID=new ItemECMID("K2CA - V31 - V01","0",3072);break;
            case "K97K - T01 - TH01" :
            case "_" : itemECMID=new ItemECMID("K97K - T01 - TH01","0",3072);break;
            case "K60S - T71 - TH01" :
            case "E" : itemECMID=new ItemECMID("K60S - T71 - TH01","0",3072);break;
            case "K2ZA - V01 - V11" :
            case "s" : itemECMID=new ItemECMID("K2ZA - V01 - V11","0",3072);break;
            case "K1FA - V01 - V01" :
            case "C" : itemECMID=new ItemECMID("K1FA - V01 - V01","0",3072);break;
            case "16400 – KTF – 641":
            case "01001C0101": itemECMID=new ItemECMID("16400 – KTF – 641","(",449);break;
            case "38770 – GBJ – M53":
            case "0100500602": itemECMID=new ItemECMID("38770 – GBJ – M53","(",449);break;
            case "16400 – KTW – B02":
            case "0100530101": itemECMID=new ItemECMID("16400 – KTW – B02","(",449);break;
            case "38770 – GGE – 941":
            case "01006D1101": itemECMID=new ItemECMID("38770 – GGE – 941","(",449);break;
            case "K66A - V01 - VN01" :
            case "8" : itemECMID=new ItemECMID("K66A - V01 - VN01","0",3072);break;
            case "38770 – KVB – T03":
            case "0100880D02": itemECMID=new ItemECMID("38770 – KVB – T03","(",449);break;
            case "38770 – KYT – 901":
            case "0100890D01": itemECMID=new ItemECMID("38770 – KYT – 901","(",449);break;
            case "38770 – K26 – 901":
            case "0101350D01": itemECMID=new ItemECMID("38770 – K26 – 901","'",385);break;
            case "38770 – K26 – 911":
            case "0101350501": itemECMID=new ItemECMID("38770 – K26 – 911","'",385);break;
            case "38770 – K26 – 931":
            case "0101350101": itemECMID=new ItemECMID("38770 – K26 – 931","'",385);break;
            case "38770 – K26 – B02":
            // The K26 family splits three ways: 901, 911 and 931 use "'" with 385; B02, B13, B42
            // and C31 use ")" with 513; and G01 uses "*" with 513.
            case "0102130D01": itemECMID=new ItemECMID("38770 – K26 – B02",")",513);break;
            case "38770 – K26 – B13":
            case "0102130501": itemECMID=new ItemECMID("38770 – K26 – B13",")",513);break;
            case "38770 – K26 – B42":
            case "0102130101": itemECMID=new ItemECMID("38770 – K26 – B42",")",513);break;
            case "38770 – K26 – C31":
            case "0102570501": itemECMID=new ItemECMID("38770 – K26 – C31",")",513);break;
            case "38770 – K26 – G01": itemECMID=new ItemECMID("38770 – K26 – G01","*",513);break;
            case "K1NA - V01 - V11" :
            case "t" : itemECMID=new ItemECMID("K1NA - V01 - V11","0",3072);break;
            case "16400 – KTF – 982":
            case "0100930101": itemECMID=new ItemECMID("16400 – KTF – 982","(",449);break;
            case "38770 – KVG – A31":
            case "01009A0D01": itemECMID=new ItemECMID("38770 – KVG – A31","(",449);break;
            case "K12K - V11 - V01" :
            case "2" : itemECMID=new ItemECMID("K12K - V11 - V01","0",3072);break;
            case "38770 – K76 – T62":
            case "0102B50D01":itemECMID=new ItemECMID("38770 – K76 – T62",")",513);break;
            case "K66G - VG1 - V01" :
            // The digit labels "0" to "9" are single-character codes as well. The "0" label here
            // has no tie to the "0" stored in the second field of every single-character entry.
            case "0" : itemECMID=new ItemECMID("K66G - VG1 - V01","0",3072);break;
            case "K78A - V11 - V01" :
            case "1" : itemECMID=new ItemECMID("K78A - V11 - V01","0",3072);break;
            case "K12M - V91 - V01" :
            case "7" : itemECMID=new ItemECMID("K12M - V91 - V01","0",3072);break;
            case "K29M - V81 - V01" :
            case "9" : itemECMID=new ItemECMID("K29M - V81 - V01","0",3072);break;
            case "K12H - 931 - V01" :
            case "@" : itemECMID=new ItemECMID("K12H - 931 - V01","0",3072);break;
            case "K44P - V81 - V01" :
            case "A" : itemECMID=new ItemECMID("K44P - V81 - V01","0",3072);break;
            case "K01J - 611 - V01" :
            case "G" : itemECMID=new ItemECMID("K01J - 611 - V01","0",3072);break;
            case "K02K - 701 - V01" :
            case "H" : itemECMID=new ItemECMID("K02K - 701 - V01","0",3072);break;
            case "K77A - V11 - V01" :
            case "I" : itemECMID=new ItemECMID("K77A - V11 - V01","0",3072);break;
            case "K0SA - V01 - V01" :
            case "K" : itemECMID=new ItemECMID("K0SA - V01 - V01","0",3072);break;
            // The canonical name includes the " (026B)" suffix verbatim, and getTextFileAF and
            // getTextFileAF1 match this full string, giving E1_H12K6B and E1_H12K6B15. settingMenu
            // and getTextFile have no case for it, so settingMenu hides every layout and
            // getTextFile returns an empty string.
            case "K12K - V01 - V01 (026B)" :
            case "L" : itemECMID=new ItemECMID("K12K - V01 - V01 (026B)","0",3072);break;
            case "K2TA - V11 - V11" :
            case "O" : itemECMID=new ItemECMID("K2TA - V11 - V11","0",3072);break;
            case "K36S - T31 - TH01" :
            case "R" : itemECMID=new ItemECMID("K36S - T31 - TH01","0",3072);break;
            case "K59J - A71 - IN01" :
            case "U" : itemECMID=new ItemECMID("K59J - A71 - IN01","0",3072);break;
            case "K60K - B31 - IN01" :
            case "W" : itemECMID=new ItemECMID("K60K - B31 - IN01","0",3072);break;
            case "K60R - B61 - IN01" :
            case "X" : itemECMID=new ItemECMID("K60R - B61 - IN01","0",3072);break;
            case "K0WF - T01" :
            // K0WF - T01 has two segments instead of three. The label is matched as written, so a
            // three-segment spelling would not reach this entry.
            case "^" : itemECMID=new ItemECMID("K0WF - T01","0",3072);break;
            case "K59R - C01 - CA01" :
            case "`" : itemECMID=new ItemECMID("K59R - C01 - CA01","0",3072);break;
            case "K27A - V01 - V01" :
            case "a" : itemECMID=new ItemECMID("K27A - V01 - V01","0",17);break;
            case "K12A - 901 - V01" :
            case "c" : itemECMID=new ItemECMID("K12A - 901 - V01","0",17);break;
            case "K29F - 903 - V01" :
            case "d" : itemECMID=new ItemECMID("K29F - 903 - V01","0",3072);break;
            case "K97A - V01 - V01" :
            case "g" : itemECMID=new ItemECMID("K97A - V01 - V01","0",3072);break;
            case "K0WG - B01 - BR11" :
            case "k" : itemECMID=new ItemECMID("K0WG - B01 - BR11","0",3072);break;
            case "K2CF - VA1 - V01" :
            case "l" : itemECMID=new ItemECMID("K2CF - VA1 - V01","0",3072);break;
            case "K60F - T01 - TH01" :
            case "m" : itemECMID=new ItemECMID("K60F - T01 - TH01","0",3072);break;
            case "K3AA - V01 - V11" :
            case "p" : itemECMID=new ItemECMID("K3AA - V01 - V11","0",3072);break;
            case "K2SA - N02 - IN01" :
            case "r" : itemECMID=new ItemECMID("K2SA - N02 - IN01","0",3072);break;
            case "K2CA - V11 - V01" :
            case "u" : itemECMID=new ItemECMID("K2CA - V11 - V01","0",3072);break;
            case "0100A21101":
            // The KWZ – 841, GGE – 901 and KVG – V21 entries that follow all carry "(" with 449.
            case "38770 – KWZ – 841": itemECMID=new ItemECMID("38770 – KWZ – 841","(",449);break;
            case "0100B41101":
            case "38770 – GGE – 901": itemECMID=new ItemECMID("38770 – GGE – 901","(",449);break;
            case "0100C81101":
            case "38770 – KVG – V21": itemECMID=new ItemECMID("38770 – KVG – V21","(",449);break;
            case "0100E80F02":
            case "38770 – KYZ – 713": itemECMID=new ItemECMID("38770 – KYZ – 713","&",385);break;
            case "0100F91102":
            case "38770 – KVG – V41": itemECMID=new ItemECMID("38770 – KVG – V41","&",385);break;
            case "0100F91103":
            case "38770 – KVG – V42": itemECMID=new ItemECMID("38770 – KVG – V42","&",385);break;
            case "01010C1101":
            case "38770 – KYZ – V21": itemECMID=new ItemECMID("38770 – KYZ – V21","&",385);break;
            case "01010E0D01":
            case "38770 – KYZ – T03": itemECMID=new ItemECMID("38770 – KYZ – T03","'",385);break;
            case "01015F1101":
            case "38770 – KYZ – V71": itemECMID=new ItemECMID("38770 – KYZ – V71","'",385);break;
            case "38770 – K56 – N01":
            // The remaining entries down to the default use ")" with 513.
            case "0101C90F01":itemECMID=new ItemECMID("38770 – K56 – N01",")",513);break;
            case "38770 – K56 – V01":
            case "0101CB1101":itemECMID=new ItemECMID("38770 – K56 – V01",")",513);break;
            case "38770 – KYZ – G01":
            case "0101B91101":itemECMID=new ItemECMID("38770 – KYZ – G01",")",513);break;
            case "38770 – KYZ – T41":
            case "0101B30D01":itemECMID=new ItemECMID("38770 – KYZ – T41",")",513);break;
            case "0102671101":
            case "38770 – K73 – V02": itemECMID=new ItemECMID("38770 – K73 – V02",")",513);break;
            // Unmatched input leaves the sentinel built at the start of the method in place;
            // nothing is thrown.
            default:
                break;
        }
        return itemECMID;
    }
    public static String getOption(int positionType, String adjustAFType){
        String strResult = "";
        // A negative or larger positionType matches no case and leaves strResult empty, so an
        // empty result is the only sign of an out-of-range position.
        switch (positionType){
            case  0:
                strResult = "A";
                break;
            case  1:
                strResult = "B";
                break;
            case  2:
                strResult = "C";
                break;
            case  3:
                strResult = "D";
                break;
            case  4:
                strResult = "E";
                break;
            case  5:
                strResult = "F";
                break;
            case  6:
                strResult = "G";
                break;
            case  7:
                // adjustAFType is read only here, so a null adjustAFType throws
                // NullPointerException only for position 7 and is harmless for any other position.
                // Any non-null string other than the two listed, including an empty one, yields I.
                strResult = adjustAFType.equals("adjustAFType2")||adjustAFType.equals("adjustAFType2_ACG")?"H":"I";
                break;
            case  8:
                strResult = "J";
                break;
            case  9:
                strResult = "K";
                break;
        }
        return strResult;
    }
    /**
     * Picks a name string for an id from up to five option strings. The outer switch selects the
     * id, and an if/else chain inside compares option3 with the percentage labels and one to three
     * of option1, option2, option4 and option5 with ON and OFF, returning the first match. Options
     * an id never tests are ignored and may be anything. option3 is evaluated first in every
     * chain, so a null option3 throws for any listed id. If nothing matches, or the id is
     * unlisted, the result is the empty string.
     */
    public static String getTextFile(String id, String option1,String option2,String option3,String option4,String option5){
        String textFile = "";
        // A null id throws NullPointerException from this String switch. Plain-hyphen ids test
        // UP20, UP10, UP00 and DOWN10 and give names starting with E1_, while en-dash ids test
        // UP10, UP00, DOWN10 and DOWN20 and give names starting with E2_. As a result, "+ 20%" for
        // an E2_ id, or "- 20%" for an E1_ id, yields no name.
        switch (id){
            // Reads option3 and option4. With ON, the names for "+ 10%", "+ 0%", "- 10%" and "-
            // 20%" end in 111, 010, 009 and 008; with OFF they end in 10I, 00I, 01I and 02I.
            // Trace: "- 10%" with OFF fails six tests and matches the seventh, giving E2_HFM0201I.
            case "38770 – GFM – 902" : {
                if (option3.equals(UP10) && option4.equals(ON)) {
                    textFile = "E2_HFM02111";
                } else if (option3.equals(UP00) && option4.equals(ON)) {
                    textFile = "E2_HFM02010";
                } else if (option3.equals(DOWN10) && option4.equals(ON)) {
                    textFile = "E2_HFM02009";
                } else if (option3.equals(DOWN20) && option4.equals(ON)) {
                    textFile = "E2_HFM02008";
                } else if (option3.equals(UP10) && option4.equals(OFF)) {
                    textFile = "E2_HFM0210I";
                } else if (option3.equals(UP00) && option4.equals(OFF)) {
                    textFile = "E2_HFM0200I";
                } else if (option3.equals(DOWN10) && option4.equals(OFF)) {
                    textFile = "E2_HFM0201I";
                } else if (option3.equals(DOWN20) && option4.equals(OFF)) {
                    textFile = "E2_HFM0202I";
                }
            }break;
            // Reads option1 instead of option5, and settingMenu shows layoutA for this id. Codes
            // 01 to 04 cover "+ 20%" down to "- 10%" with ON, and 05 to 08 cover the same steps
            // with OFF. Trace: "+ 0%" with OFF gives E1_K12K0107.
            case "K12K - V01 - V01" : {
                if (option3.equals(UP20) && option1.equals(ON)){
                    textFile = "E1_K12K0101";
                }else if (option3.equals(UP10) && option1.equals(ON)){
                    textFile = "E1_K12K0102";
                }else if (option3.equals(UP00) && option1.equals(ON)){
                    textFile = "E1_K12K0103";
                }else if (option3.equals(DOWN10) && option1.equals(ON)){
                    textFile = "E1_K12K0104";
                }else if (option3.equals(UP20) && option1.equals(OFF)){
                    textFile = "E1_K12K0105";
                }else if (option3.equals(UP10) && option1.equals(OFF)){
                    textFile = "E1_K12K0106";
                }else if (option3.equals(UP00) && option1.equals(OFF)){
                    textFile = "E1_K12K0107";
                }else if (option3.equals(DOWN10) && option1.equals(OFF)){
                    textFile = "E1_K12K0108";
                }
            }break;
            // This is the common E1_ pattern used by most layoutD ids: only option3 and option5
            // are read. Codes 01 to 04 cover "+ 20%", "+ 10%", "+ 0%" and "- 10%" with ON, and 05
            // to 08 cover them with OFF. Trace: "+ 10%" with ON gives E1_K96V0102.
            case "K96A - V01 - V01" : {
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K96V0101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K96V0102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K96V0103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K96V0104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K96V0105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K96V0106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K96V0107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K96V0108";
                }
            }break;
            // Same eight-way pattern, with the prefix E1_K59K11; "- 10%" with ON gives
            // E1_K59K1104.
            case "K59K - T11 - TH01" : {
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K59K1101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K59K1102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K59K1103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K59K1104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K59K1105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K59K1106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K59K1107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K59K1108";
                }
            }break;
            // Prefix E1_K0SV12; "+ 0%" with OFF matches the seventh test and gives E1_K0SV1207.
            case "K0SA - V12 - V01" : {
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K0SV1201";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K0SV1202";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K0SV1203";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K0SV1204";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K0SV1205";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K0SV1206";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K0SV1207";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K0SV1208";
                }
            }break;
            // Sixteen names from three options. option2 ON covers 01 to 08 and option2 OFF covers
            // 09 to 16. Within each half, option4 ON comes first with four steps from "+ 10%" to
            // "- 20%", followed by option4 OFF. Trace: "+ 0%" with option4 OFF and option2 ON
            // gives E2_KTG64106.
            case "16400 – KTG – 641" : {
                if (option3.equals(UP10) && option4.equals(ON)&& option2.equals(ON)) {
                    textFile = "E2_KTG64101";
                } else if (option3.equals(UP00) && option4.equals(ON)&& option2.equals(ON)) {
                    textFile = "E2_KTG64102";
                } else if (option3.equals(DOWN10) && option4.equals(ON)&& option2.equals(ON)) {
                    textFile = "E2_KTG64103";
                } else if (option3.equals(DOWN20) && option4.equals(ON)&& option2.equals(ON)) {
                    textFile = "E2_KTG64104";
                } else if (option3.equals(UP10) && option4.equals(OFF)&& option2.equals(ON)) {
                    textFile = "E2_KTG64105";
                } else if (option3.equals(UP00) && option4.equals(OFF)&& option2.equals(ON)) {
                    textFile = "E2_KTG64106";
                } else if (option3.equals(DOWN10) && option4.equals(OFF)&& option2.equals(ON)) {
                    textFile = "E2_KTG64107";
                } else if (option3.equals(DOWN20) && option4.equals(OFF)&& option2.equals(ON)) {
                    textFile = "E2_KTG64108";
                } else if (option3.equals(UP10) && option4.equals(ON)&& option2.equals(OFF)) {
                    textFile = "E2_KTG64109";
                } else if (option3.equals(UP00) && option4.equals(ON)&& option2.equals(OFF)) {
                    textFile = "E2_KTG64110";
                } else if (option3.equals(DOWN10) && option4.equals(ON)&& option2.equals(OFF)) {
                    textFile = "E2_KTG64111";
                } else if (option3.equals(DOWN20) && option4.equals(ON)&& option2.equals(OFF)) {
                    textFile = "E2_KTG64112";
                } else if (option3.equals(UP10) && option4.equals(OFF)&& option2.equals(OFF)) {
                    textFile = "E2_KTG64113";
                } else if (option3.equals(UP00) && option4.equals(OFF)&& option2.equals(OFF)) {
                    textFile = "E2_KTG64114";
                } else if (option3.equals(DOWN10) && option4.equals(OFF)&& option2.equals(OFF)) {
                    textFile = "E2_KTG64115";
                } else if (option3.equals(DOWN20) && option4.equals(OFF)&& option2.equals(OFF)) {
                    textFile = "E2_KTG64116";
                }
            }break;
            // Same sixteen-way layout as KTG – 641, with the prefix E2_KTG982. For example, "-
            // 10%" with option4 ON and option2 OFF gives E2_KTG98211.
            case "16400 – KTG – 982" : {
                if (option3.equals(UP10) && option4.equals(ON)&& option2.equals(ON)) {
                    textFile = "E2_KTG98201";
                } else if (option3.equals(UP00) && option4.equals(ON)&& option2.equals(ON)) {
                    textFile = "E2_KTG98202";
                } else if (option3.equals(DOWN10) && option4.equals(ON)&& option2.equals(ON)) {
                    textFile = "E2_KTG98203";
                } else if (option3.equals(DOWN20) && option4.equals(ON)&& option2.equals(ON)) {
                    textFile = "E2_KTG98204";
                } else if (option3.equals(UP10) && option4.equals(OFF)&& option2.equals(ON)) {
                    textFile = "E2_KTG98205";
                } else if (option3.equals(UP00) && option4.equals(OFF)&& option2.equals(ON)) {
                    textFile = "E2_KTG98206";
                } else if (option3.equals(DOWN10) && option4.equals(OFF)&& option2.equals(ON)) {
                    textFile = "E2_KTG98207";
                } else if (option3.equals(DOWN20) && option4.equals(OFF)&& option2.equals(ON)) {
                    textFile = "E2_KTG98208";
                } else if (option3.equals(UP10) && option4.equals(ON)&& option2.equals(OFF)) {
                    textFile = "E2_KTG98209";
                } else if (option3.equals(UP00) && option4.equals(ON)&& option2.equals(OFF)) {
                    textFile = "E2_KTG98210";
                } else if (option3.equals(DOWN10) && option4.equals(ON)&& option2.equals(OFF)) {
                    textFile = "E2_KTG98211";
                } else if (option3.equals(DOWN20) && option4.equals(ON)&& option2.equals(OFF)) {
                    textFile = "E2_KTG98212";
                } else if (option3.equals(UP10) && option4.equals(OFF)&& option2.equals(OFF)) {
                    textFile = "E2_KTG98213";
                } else if (option3.equals(UP00) && option4.equals(OFF)&& option2.equals(OFF)) {
                    textFile = "E2_KTG98214";
                } else if (option3.equals(DOWN10) && option4.equals(OFF)&& option2.equals(OFF)) {
                    textFile = "E2_KTG98215";
                } else if (option3.equals(DOWN20) && option4.equals(OFF)&& option2.equals(OFF)) {
                    textFile = "E2_KTG98216";
                }
            }break;
            // "- 10%" with ON gives E1_K78A0104. The OFF block here keeps 05 to 08, unlike K78A -
            // V11 - V01 further down, which uses 25 to 28.
            case "K78A - V01 - V01" : {
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K78A0101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K78A0102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K78A0103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K78A0104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K78A0105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K78A0106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K78A0107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K78A0108";
                }
            }break;
            // This is the only plain-hyphen id starting with 30400, and it reads option5 like the
            // K ids. For example, "+ 20%" with OFF gives E1_K0WLB105.
            case "30400 - K0WL - NB1" : {
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K0WLB101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K0WLB102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K0WLB103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K0WLB104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K0WLB105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K0WLB106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K0WLB107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K0WLB108";
                }
            }break;
            // Sixteen names, ordered by option1 and then option5: ON/ON gives 01 to 04, ON/OFF 05
            // to 08, OFF/ON 09 to 12 and OFF/OFF 13 to 16, each block running "+ 20%", "+ 10%", "+
            // 0%", "- 10%". Trace: "+ 10%" with option1 OFF and option5 ON gives E1_K12M8110.
            case "K12M - V81 - V01" :
            {
                if (option3.equals(UP20)&&option1.equals(ON)&&option5.equals(ON)){
                    textFile = "E1_K12M8101";
                }else if (option3.equals(UP10)&&option1.equals(ON)&&option5.equals(ON)){
                    textFile = "E1_K12M8102";
                }else if (option3.equals(UP00)&&option1.equals(ON)&&option5.equals(ON)){
                    textFile = "E1_K12M8103";
                }else if (option3.equals(DOWN10)&&option1.equals(ON)&&option5.equals(ON)){
                    textFile = "E1_K12M8104";
                }else if (option3.equals(UP20)&&option1.equals(ON)&&option5.equals(OFF)){
                    textFile = "E1_K12M8105";
                }else if (option3.equals(UP10)&&option1.equals(ON)&&option5.equals(OFF)){
                    textFile = "E1_K12M8106";
                }else if (option3.equals(UP00)&&option1.equals(ON)&&option5.equals(OFF)){
                    textFile = "E1_K12M8107";
                }else if (option3.equals(DOWN10)&&option1.equals(ON)&&option5.equals(OFF)){
                    textFile = "E1_K12M8108";
                }else if (option3.equals(UP20)&&option1.equals(OFF)&&option5.equals(ON)){
                    textFile = "E1_K12M8109";
                }else if (option3.equals(UP10)&&option1.equals(OFF)&&option5.equals(ON)){
                    textFile = "E1_K12M8110";
                }else if (option3.equals(UP00)&&option1.equals(OFF)&&option5.equals(ON)){
                    textFile = "E1_K12M8111";
                }else if (option3.equals(DOWN10)&&option1.equals(OFF)&&option5.equals(ON)){
                    textFile = "E1_K12M8112";
                }else if (option3.equals(UP20)&&option1.equals(OFF)&&option5.equals(OFF)){
                    textFile = "E1_K12M8113";
                }else if (option3.equals(UP10)&&option1.equals(OFF)&&option5.equals(OFF)){
                    textFile = "E1_K12M8114";
                }else if (option3.equals(UP00)&&option1.equals(OFF)&&option5.equals(OFF)){
                    textFile = "E1_K12M8115";
                }else if (option3.equals(DOWN10)&&option1.equals(OFF)&&option5.equals(OFF)){
                    textFile = "E1_K12M8116";
                }
            }break;
            // Prefix E1_K1ZFTH; "+ 10%" with OFF gives E1_K1ZFTH06.
            case "K1ZF - T01 - TH01" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K1ZFTH01";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K1ZFTH02";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K1ZFTH03";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K1ZFTH04";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K1ZFTH05";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K1ZFTH06";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K1ZFTH07";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K1ZFTH08";
                }
            }break;
            // Eight names, like the other option5 ids, except that the OFF block is numbered 13 to
            // 16 instead of 05 to 08. For example, "+ 20%" with OFF gives E1_K44V9113, so copying
            // this case for another id must keep the numbers exactly as written.
            case "K44P - V91 - V01" : {
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K44V9101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K44V9102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K44V9103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K44V9104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K44V9113";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K44V9114";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K44V9115";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K44V9116";
                }
            }break;
            // Sixteen names from option1, option3 and option5, with the blocks in a different
            // order from K12M - V81 - V01. ON/ON is 01 to 04, option1 OFF with option5 ON is 05 to
            // 08, OFF/OFF is 09 to 12, and option1 ON with option5 OFF comes last at 13 to 16.
            // Trace: "+ 0%" with option1 ON and option5 OFF fails fourteen tests and gives
            // E1_K2996115.
            case "K29K - 961 - V01" :
            {
                if (option3.equals(UP20)&&option1.equals(ON)&&option5.equals(ON)){
                    textFile = "E1_K2996101";
                }else if (option3.equals(UP10)&&option1.equals(ON)&&option5.equals(ON)){
                    textFile = "E1_K2996102";
                }else if (option3.equals(UP00)&&option1.equals(ON)&&option5.equals(ON)){
                    textFile = "E1_K2996103";
                }else if (option3.equals(DOWN10)&&option1.equals(ON)&&option5.equals(ON)){
                    textFile = "E1_K2996104";
                }else if (option3.equals(UP20)&&option1.equals(OFF)&&option5.equals(ON)){
                    textFile = "E1_K2996105";
                }else if (option3.equals(UP10)&&option1.equals(OFF)&&option5.equals(ON)){
                    textFile = "E1_K2996106";
                }else if (option3.equals(UP00)&&option1.equals(OFF)&&option5.equals(ON)){
                    textFile = "E1_K2996107";
                }else if (option3.equals(DOWN10)&&option1.equals(OFF)&&option5.equals(ON)){
                    textFile = "E1_K2996108";
                }else if (option3.equals(UP20)&&option1.equals(OFF)&&option5.equals(OFF)){
                    textFile = "E1_K2996109";
                }else if (option3.equals(UP10)&&option1.equals(OFF)&&option5.equals(OFF)){
                    textFile = "E1_K2996110";
                }else if (option3.equals(UP00)&&option1.equals(OFF)&&option5.equals(OFF)){
                    textFile = "E1_K2996111";
                }else if (option3.equals(DOWN10)&&option1.equals(OFF)&&option5.equals(OFF)){
                    textFile = "E1_K2996112";
                }else if (option3.equals(UP20)&&option1.equals(ON)&&option5.equals(OFF)){
                    textFile = "E1_K2996113";
                }else if (option3.equals(UP10)&&option1.equals(ON)&&option5.equals(OFF)){
                    textFile = "E1_K2996114";
                }else if (option3.equals(UP00)&&option1.equals(ON)&&option5.equals(OFF)){
                    textFile = "E1_K2996115";
                }else if (option3.equals(DOWN10)&&option1.equals(ON)&&option5.equals(OFF)){
                    textFile = "E1_K2996116";
                }
            }break;
            // OFF names are numbered 25 to 28 instead of 05 to 08, so "- 10%" with OFF gives
            // E1_K77V0128. K78A - V11 - V01 further down uses the same 25 to 28 numbering.
            case "K77A - V01 - V01" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K77V0101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K77V0102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K77V0103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K77V0104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K77V0125";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K77V0126";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K77V0127";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K77V0128";
                }
            }break;
            // Reads option1, and settingMenu shows layoutA for this id. For example, "- 10%" with
            // ON gives E1_K1GV0104.
            case "K1GA - V01 - V01" :{
                if (option3.equals(UP20)&& option1.equals(ON)) {
                    textFile = "E1_K1GV0101";
                } else if (option3.equals(UP10) && option1.equals(ON)) {
                    textFile = "E1_K1GV0102";
                } else if (option3.equals(UP00) && option1.equals(ON)) {
                    textFile = "E1_K1GV0103";
                } else if (option3.equals(DOWN10) && option1.equals(ON)) {
                    textFile = "E1_K1GV0104";
                }else if (option3.equals(UP20) && option1.equals(OFF)) {
                    textFile = "E1_K1GV0105";
                } else if (option3.equals(UP10) && option1.equals(OFF)) {
                    textFile = "E1_K1GV0106";
                } else if (option3.equals(UP00) && option1.equals(OFF)) {
                    textFile = "E1_K1GV0107";
                } else if (option3.equals(DOWN10) && option1.equals(OFF)) {
                    textFile = "E1_K1GV0108";
                }
            }break;
            // "+ 0%" with ON gives E1_K60R7103. The B61 id further down uses the prefix E1_K60R61,
            // so the two prefixes differ only in that digit pair.
            case "K60R - B71 - IN01" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K60R7101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K60R7102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K60R7103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K60R7104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K60R7105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K60R7106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K60R7107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K60R7108";
                }
            }break;
            // "- 10%" with OFF gives E1_K2CV3108. K2CA - V11 - V01 further down uses E1_K2CV11
            // with the same numbering.
            case "K2CA - V31 - V01" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K2CV3101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K2CV3102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K2CV3103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K2CV3104";
                }else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K2CV3105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K2CV3106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K2CV3107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K2CV3108";
                }
            }break;
            // Prefix E1_K97FTH; "+ 20%" with ON gives E1_K97FTH01.
            case "K97K - T01 - TH01" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K97FTH01";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K97FTH02";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K97FTH03";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K97FTH04";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K97FTH05";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K97FTH06";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K97FTH07";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K97FTH08";
                }
            }break;
            // "+ 10%" with ON gives E1_K60S7102.
            case "K60S - T71 - TH01":{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K60S7101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K60S7102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K60S7103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K60S7104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K60S7105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K60S7106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K60S7107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K60S7108";
                }
            }break;
            // "+ 0%" with OFF gives E1_K2ZV1107.
            case "K2ZA - V01 - V11":{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K2ZV1101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K2ZV1102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K2ZV1103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K2ZV1104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K2ZV1105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K2ZV1106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K2ZV1107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K2ZV1108";
                }
            }break;
            // Reads option1, as K1GA - V01 - V01 does, and settingMenu shows layoutA for both ids.
            // For example, "+ 10%" with OFF gives E1_K1FV0106.
            case "K1FA - V01 - V01":{
                if (option3.equals(UP20)&& option1.equals(ON)) {
                    textFile = "E1_K1FV0101";
                } else if (option3.equals(UP10) && option1.equals(ON)) {
                    textFile = "E1_K1FV0102";
                } else if (option3.equals(UP00) && option1.equals(ON)) {
                    textFile = "E1_K1FV0103";
                } else if (option3.equals(DOWN10) && option1.equals(ON)) {
                    textFile = "E1_K1FV0104";
                }else if (option3.equals(UP20) && option1.equals(OFF)) {
                    textFile = "E1_K1FV0105";
                } else if (option3.equals(UP10) && option1.equals(OFF)) {
                    textFile = "E1_K1FV0106";
                } else if (option3.equals(UP00) && option1.equals(OFF)) {
                    textFile = "E1_K1FV0107";
                } else if (option3.equals(DOWN10) && option1.equals(OFF)) {
                    textFile = "E1_K1FV0108";
                }
            }break;
            // Same sixteen-way scheme as the two KTG ids, keyed by option2, then option4, then
            // option3. For example, "- 20%" with both switches ON gives E2_KTWB0204.
            case "16400 – KTW – B02":{
                if (option3.equals(UP10) && option4.equals(ON)&& option2.equals(ON)) {
                    textFile = "E2_KTWB0201";
                } else if (option3.equals(UP00) && option4.equals(ON)&& option2.equals(ON)) {
                    textFile = "E2_KTWB0202";
                } else if (option3.equals(DOWN10) && option4.equals(ON)&& option2.equals(ON)) {
                    textFile = "E2_KTWB0203";
                } else if (option3.equals(DOWN20) && option4.equals(ON)&& option2.equals(ON)) {
                    textFile = "E2_KTWB0204";
                } else if (option3.equals(UP10) && option4.equals(OFF)&& option2.equals(ON)) {
                    textFile = "E2_KTWB0205";
                } else if (option3.equals(UP00) && option4.equals(OFF)&& option2.equals(ON)) {
                    textFile = "E2_KTWB0206";
                } else if (option3.equals(DOWN10) && option4.equals(OFF)&& option2.equals(ON)) {
                    textFile = "E2_KTWB0207";
                } else if (option3.equals(DOWN20) && option4.equals(OFF)&& option2.equals(ON)) {
                    textFile = "E2_KTWB0208";
                } else if (option3.equals(UP10) && option4.equals(ON)&& option2.equals(OFF)) {
                    textFile = "E2_KTWB0209";
                } else if (option3.equals(UP00) && option4.equals(ON)&& option2.equals(OFF)) {
                    textFile = "E2_KTWB0210";
                } else if (option3.equals(DOWN10) && option4.equals(ON)&& option2.equals(OFF)) {
                    textFile = "E2_KTWB0211";
                } else if (option3.equals(DOWN20) && option4.equals(ON)&& option2.equals(OFF)) {
                    textFile = "E2_KTWB0212";
                } else if (option3.equals(UP10) && option4.equals(OFF)&& option2.equals(OFF)) {
                    textFile = "E2_KTWB0213";
                } else if (option3.equals(UP00) && option4.equals(OFF)&& option2.equals(OFF)) {
                    textFile = "E2_KTWB0214";
                } else if (option3.equals(DOWN10) && option4.equals(OFF)&& option2.equals(OFF)) {
                    textFile = "E2_KTWB0215";
                } else if (option3.equals(DOWN20) && option4.equals(OFF)&& option2.equals(OFF)) {
                    textFile = "E2_KTWB0216";
                }
            }break;
            // "- 10%" with ON gives E1_K1NV0104.
            case "K1NA - V01 - V11" : {
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K1NV0101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K1NV0102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K1NV0103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K1NV0104";
                }else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K1NV0105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K1NV0106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K1NV0107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K1NV0108";
                }
            }break;
            // Unlike K12K - V01 - V01, this id reads option5 and belongs to settingMenu's layoutD
            // group. For example, "+ 20%" with OFF gives E1_K12V1105.
            case "K12K - V11 - V01":{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K12V1101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K12V1102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K12V1103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K12V1104";
                }else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K12V1105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K12V1106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K12V1107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K12V1108";
                }
            }break;
            // "+ 0%" with ON gives E1_K59RCA03.
            case "K59R - C01 - CA01":{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K59RCA01";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K59RCA02";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K59RCA03";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K59RCA04";
                }else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K59RCA05";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K59RCA06";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K59RCA07";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K59RCA08";
                }
            }break;
            // "+ 10%" with OFF gives E1_K2CV1106.
            case "K2CA - V11 - V01":{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K2CV1101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K2CV1102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K2CV1103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K2CV1104";
                }else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K2CV1105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K2CV1106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K2CV1107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K2CV1108";
                }
            }break;
            // The prefix is E1_K0SV01, compared with E1_K0SV12 for the V12 id; "- 10%" with OFF
            // gives E1_K0SV0108.
            case "K0SA - V01 - V01":{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K0SV0101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K0SV0102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K0SV0103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K0SV0104";
                }else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K0SV0105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K0SV0106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K0SV0107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K0SV0108";
                }
            }break;
            // Prefix E1_K36T31; "+ 20%" with ON gives E1_K36T3101.
            case "K36S - T31 - TH01":{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K36T3101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K36T3102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K36T3103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K36T3104";
                }else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K36T3105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K36T3106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K36T3107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K36T3108";
                }
            }break;
            // The OFF block uses 25 to 28, as K77A - V01 - V01 does, while the ON block keeps 01
            // to 04. For example, "+ 20%" with OFF gives E1_K78V1125.
            case "K78A - V11 - V01":{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K78V1101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K78V1102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K78V1103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K78V1104";
                }else if (option3.equals(UP20)&& option5.equals(OFF)) {
                    textFile = "E1_K78V1125";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K78V1126";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K78V1127";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K78V1128";
                }
            }break;
            // Same eight-name scheme as GFM – 902, with the prefix E2_HVG21; "+ 0%" with OFF gives
            // E2_HVG2100I.
            case "38770 – KVG – V21" : {
                if (option3.equals(UP10) && option4.equals(ON)) {
                    textFile = "E2_HVG21111";
                } else if (option3.equals(UP00) && option4.equals(ON)) {
                    textFile = "E2_HVG21010";
                } else if (option3.equals(DOWN10) && option4.equals(ON)) {
                    textFile = "E2_HVG21009";
                } else if (option3.equals(DOWN20) && option4.equals(ON)) {
                    textFile = "E2_HVG21008";
                }else if (option3.equals(UP10) && option4.equals(OFF)) {
                    textFile = "E2_HVG2110I";
                } else if (option3.equals(UP00) && option4.equals(OFF)) {
                    textFile = "E2_HVG2100I";
                } else if (option3.equals(DOWN10) && option4.equals(OFF)) {
                    textFile = "E2_HVG2101I";
                } else if (option3.equals(DOWN20) && option4.equals(OFF)) {
                    textFile = "E2_HVG2102I";
                }
            }break;
            // Prefix E1_K59A71; "+ 0%" with OFF gives E1_K59A7107.
            case "K59J - A71 - IN01" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K59A7101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K59A7102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K59A7103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K59A7104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K59A7105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K59A7106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K59A7107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K59A7108";
                }
            }break;
            // Reads option1 and option3 only, like K12K - V01 - V01, and settingMenu lists this id
            // with layoutA alone. Trace: "+ 20%" with OFF gives E1_K12V9105.
            case "K12M - V91 - V01" :{
                if (option3.equals(UP20)&& option1.equals(ON)) {
                    textFile = "E1_K12V9101";
                } else if (option3.equals(UP10) && option1.equals(ON)) {
                    textFile = "E1_K12V9102";
                } else if (option3.equals(UP00) && option1.equals(ON)) {
                    textFile = "E1_K12V9103";
                } else if (option3.equals(DOWN10) && option1.equals(ON)) {
                    textFile = "E1_K12V9104";
                }else if (option3.equals(UP20) && option1.equals(OFF)) {
                    textFile = "E1_K12V9105";
                } else if (option3.equals(UP10) && option1.equals(OFF)) {
                    textFile = "E1_K12V9106";
                } else if (option3.equals(UP00) && option1.equals(OFF)) {
                    textFile = "E1_K12V9107";
                } else if (option3.equals(DOWN10) && option1.equals(OFF)) {
                    textFile = "E1_K12V9108";
                }
            }break;
            // The OFF block keeps 05 to 08 here, unlike K77A - V01 - V01, so "+ 20%" with OFF
            // gives E1_K77A1105.
            case "K77A - V11 - V01" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K77A1101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K77A1102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K77A1103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K77A1104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K77A1105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K77A1106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K77A1107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K77A1108";
                }
            }break;
            // "- 10%" with ON gives E1_K3AV1104.
            case "K3AA - V01 - V11" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K3AV1101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K3AV1102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K3AV1103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K3AV1104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K3AV1105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K3AV1106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K3AV1107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K3AV1108";
                }
            }break;
            // "+ 10%" with OFF gives E1_K60R6106.
            case "K60R - B61 - IN01" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K60R6101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K60R6102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K60R6103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K60R6104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K60R6105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K60R6106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K60R6107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K60R6108";
                }
            }break;
            // GGE – 901 and GGE – 941 below both follow the GFM – 902 scheme. Their prefixes,
            // E2_HGE01 and E2_HGE41, differ in one character, so "- 20%" with ON gives E2_HGE01008
            // here and E2_HGE41008 below.
            case "38770 – GGE – 901" :{
                if (option3.equals(UP10) && option4.equals(ON)) {
                    textFile = "E2_HGE01111";
                } else if (option3.equals(UP00) && option4.equals(ON)) {
                    textFile = "E2_HGE01010";
                } else if (option3.equals(DOWN10) && option4.equals(ON)) {
                    textFile = "E2_HGE01009";
                } else if (option3.equals(DOWN20) && option4.equals(ON)) {
                    textFile = "E2_HGE01008";
                }else if (option3.equals(UP10) && option4.equals(OFF)) {
                    textFile = "E2_HGE0110I";
                } else if (option3.equals(UP00) && option4.equals(OFF)) {
                    textFile = "E2_HGE0100I";
                } else if (option3.equals(DOWN10) && option4.equals(OFF)) {
                    textFile = "E2_HGE0101I";
                } else if (option3.equals(DOWN20) && option4.equals(OFF)) {
                    textFile = "E2_HGE0102I";
                }
            }break;
            // "+ 10%" with OFF gives E2_HGE4110I.
            case "38770 – GGE – 941" :{
                if (option3.equals(UP10) && option4.equals(ON)) {
                    textFile = "E2_HGE41111";
                } else if (option3.equals(UP00) && option4.equals(ON)) {
                    textFile = "E2_HGE41010";
                } else if (option3.equals(DOWN10) && option4.equals(ON)) {
                    textFile = "E2_HGE41009";
                } else if (option3.equals(DOWN20) && option4.equals(ON)) {
                    textFile = "E2_HGE41008";
                }else if (option3.equals(UP10) && option4.equals(OFF)) {
                    textFile = "E2_HGE4110I";
                } else if (option3.equals(UP00) && option4.equals(OFF)) {
                    textFile = "E2_HGE4100I";
                } else if (option3.equals(DOWN10) && option4.equals(OFF)) {
                    textFile = "E2_HGE4101I";
                } else if (option3.equals(DOWN20) && option4.equals(OFF)) {
                    textFile = "E2_HGE4102I";
                }
            }break;
            // "+ 0%" with ON gives E1_K02K7003.
            case "K02K - 701 - V01" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K02K7001";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K02K7002";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K02K7003";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K02K7004";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K02K7005";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K02K7006";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K02K7007";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K02K7008";
                }
            }break;
            // "- 10%" with OFF gives E1_K01J6108.
            case "K01J - 611 - V01" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K01J6101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K01J6102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K01J6103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K01J6104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K01J6105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K01J6106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K01J6107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K01J6108";
                }
            }break;
            // Unlike K44P - V91 - V01, the OFF block here is 05 to 08, so "+ 20%" with OFF gives
            // E1_K44V8105.
            case "K44P - V81 - V01" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K44V8101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K44V8102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K44V8103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K44V8104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K44V8105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K44V8106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K44V8107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K44V8108";
                }
            }break;
            case "K0WF - T01" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_xxxxxx01";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_xxxxxx02";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_xxxxxx03";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_xxxxxx04";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_xxxxxx05";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_xxxxxx06";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_xxxxxx07";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_xxxxxx08";
                }
            }break;
            // "+ 10%" with ON gives E1_K2SN0202.
            case "K2SA - N02 - IN01" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K2SN0201";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K2SN0202";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K2SN0203";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K2SN0204";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K2SN0205";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K2SN0206";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K2SN0207";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K2SN0208";
                }
            }break;
            // "+ 0%" with OFF gives E1_K0WGB007.
            case "K0WG - B01 - BR11" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K0WGB001";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K0WGB002";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K0WGB003";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K0WGB004";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K0WGB005";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K0WGB006";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K0WGB007";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K0WGB008";
                }
            }break;
            // getNameECMFromHexa returns this id for the code "0". Its names follow the standard
            // option5 scheme; for example, "+ 0%" with ON gives E1_K66VG103.
            case "K66G - VG1 - V01" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K66VG101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K66VG102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K66VG103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K66VG104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K66VG105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K66VG106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K66VG107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K66VG108";
                }
            }break;
            // This id is reached from the code "g" and gives E1_K97V0101 to E1_K97V0108 in the
            // usual order.
            case "K97A - V01 - V01" :{
                if (option3.equals(UP20)&& option5.equals(ON)) {
                    textFile = "E1_K97V0101";
                } else if (option3.equals(UP10) && option5.equals(ON)) {
                    textFile = "E1_K97V0102";
                } else if (option3.equals(UP00) && option5.equals(ON)) {
                    textFile = "E1_K97V0103";
                } else if (option3.equals(DOWN10) && option5.equals(ON)) {
                    textFile = "E1_K97V0104";
                } else if (option3.equals(UP20) && option5.equals(OFF)) {
                    textFile = "E1_K97V0105";
                } else if (option3.equals(UP10) && option5.equals(OFF)) {
                    textFile = "E1_K97V0106";
                } else if (option3.equals(UP00) && option5.equals(OFF)) {
                    textFile = "E1_K97V0107";
                } else if (option3.equals(DOWN10) && option5.equals(OFF)) {
                    textFile = "E1_K97V0108";
                }
            }break;

            // Unlisted ids, such as K59F - A01 - IN01 or any 38770 – K26 id, return the empty
            // string without any option being read.
            default:textFile = "";break;
        }
        return textFile;
    }

    /**
     * Builds a name from a per-id base and a two-digit suffix chosen by option1. The switch
     * assigns the base, then option1 is compared with the seven labels from "+ 40%" down to "-
     * 20%", appending 14, 13, 12, 11, 10, 09 or 08. Trace: K12K - V01 - V01 with "+ 20%" gives the
     * base E1_H12K01 plus 12, i.e. E1_H12K0112. equals is called on option1 for every id, so
     * option1 must be non-null; a null id throws from the switch.
     */
    public static String getTextFileAF(String id, String option1) {
        // ECMs not listed as their own case fall back to this default file name
        String textFile = "E3_HWVG02";
        // The initial value E3_HWVG02 stays the base only for the K03 – M01 and G90 – V02 case,
        // which breaks without assigning. Unlisted ids reach the default below and start from the
        // empty string instead.
        switch (id) {
            case "K59F - A01 - IN01":
                textFile = "E1_H59F01";
                break;
            case "38770 – KPP – N02":
                textFile = "E3_HKPN02";
                break;
            case "38770 – GFM – 902":
                textFile = "E3_HSR902";
                break;
            case "38770 – K03 – A61":
                textFile = "E3_HWVA61";
                break;
            case "38770 – K03 – H01":
                textFile = "E3_HWVH01";
                break;
            // This shared case assigns nothing, so these two ids keep E3_HWVG02 as their base;
            // with "- 10%" the result is E3_HWVG0209.
            case "38770 – K03 – M01":
            case "38770 – G90 – V02":
                break;
            case "38770 – K03 – T61":
                textFile = "E3_HWVK03";
                break;
            // K90 – V02 and K90 – VC1 share the base E3_HWVK02; getNameECMFromHexa returns only
            // K90 – VC1 of the two.
            case "38770 – K90 – V02":
            case "38770 – K90 – VC1":
                textFile = "E3_HWVK02";
                break;
            case "38770 – K45 – N01":
                textFile = "E3_H45N01";
                break;
            case "38770 – K45 – NA1":
                textFile = "E3_H45NA1";
                break;
            // Bases for plain-hyphen ids start with E1_, and bases for the en-dash ids start with
            // E3_.
            case "K12K - V01 - V01":
                textFile = "E1_H12K01";
                break;
            case "38770 – KTW – 901":
                textFile = "E3_HTW901";
                break;
            case "38770 – K58 – T81":
                textFile = "E3_HWVT81";
                break;
            case "38770 – K58 – TC1":
                textFile = "E3_HWVTC1";
                break;
            case "K96A - V01 - V01":
                textFile = "E1_H96AV1";
                break;
            case "K59K - T11 - TH01":
                textFile = "E1_H59K01";
                break;
            case "K0SA - V12 - V01":
                textFile = "E1_H0SA12";
                break;
            case "K27G - V51 - V01":
                textFile = "E1_H27G51";
                break;
            // KTG – 641 gets E3_HSHKTG, while KTG – 921 and KTG – 982 use E3_HSH921 and E3_HSH982;
            // with "+ 10%" the first gives E3_HSHKTG11.
            case "16400 – KTG – 641":
                textFile = "E3_HSHKTG";
                break;
            case "16400 – KTG – 921":
                textFile = "E3_HSH921";
                break;
            case "16400 – KTG – 982":
                textFile = "E3_HSH982";
                break;
            case "K66G - VE1 - V01":
                textFile = "E1_H66GE1";
                break;
            case "K35A - J01 - V01":
                textFile = "E1_H35AJ1";
                break;
            case "K78A - V01 - V01":
                textFile = "E1_H78A01";
                break;
            // K0G – 912 and several other ids in this switch, such as KYL – 841 and K15 – 888,
            // have no entry in getNameECMFromHexa. They are reached only when a caller passes the
            // name itself.
            case "38770 – K0G – 912":
                textFile = "E3_HCU912";
                break;
            case "K59A - A11 - IN01":
                textFile = "E1_K59A11";
                break;
            case "30400 - K0WL - NB1":
                textFile = "E1_H0WLB1";
                break;
            case "K12M - V81 - V01":
                textFile = "E1_H12M81";
                break;
            case "K1ZF - T01 - TH01":
                textFile = "E1_H1ZF01";
                break;
            case "K96A - T01 - TU01":
                textFile = "E1_H96ATU";
                break;
            case "K44P - V91 - V01":
                textFile = "E1_HK44PS";
                break;
            case "K44F - V01 - V01":
                textFile = "E1_H44V01";
                break;
            case "38770 – KZL – E12":
                textFile = "E3_HVSE12";
                break;
            case "38770 – KZL – E13":
                textFile = "E3_HVSE13";
                break;
            case "38770 – KZL – E71":
                textFile = "E3_HVSE71";
                break;
            case "K29K - 961 - V01":
                textFile = "E1_HK29K0";
                break;
            case "K60K - B21 - IN01":
                textFile = "E1_H60K21";
                break;
            case "K0RA - V12 - V01":
                textFile = "E1_H0RA12";
                break;
            case "K77A - V01 - V01":
                textFile = "E1_HK77AS";
                break;
            case "K1GA - V01 - V01":
                textFile = "E1_H1GA01";
                break;
            case "38770 – KWW – 601":
                textFile = "E3_HWV601";
                break;
            case "38770 – KWW – 642":
                textFile = "E3_HWV642";
                break;
            case "38770 – KWW – 643":
                textFile = "E3_HWV643";
                break;
            // This case gives E3_HDRA61, but getNameECMFromHexa resolves the KZV – A61 name to K03
            // – A61, whose base here is E3_HWVA61.
            case "38770 – KZV – A61":
                textFile = "E3_HDRA61";
                break;
            case "K60R - B71 - IN01":
                textFile = "E1_H60R71";
                break;
            case "K2CA - V31 - V01":
                textFile = "E1_H2CA31";
                break;
            case "K97K - T01 - TH01":
                textFile = "E1_H97F01";
                break;
            case "K60S - T71 - TH01":
                textFile = "E1_H60S71";
                break;
            case "K2ZA - V01 - V11":
                textFile = "E1_H2ZA01";
                break;
            case "K1FA - V01 - V01":
                textFile = "E1_H1FA01";
                break;
            case "16400 – KTW – B02":
                textFile = "E3_HSHB02";
                break;
            case "K66A - V01 - VN01":
                textFile = "E1_H66ANA";
                break;
            case "38770 – K26 – 901":
                textFile = "E3_HMX901";
                break;
            case "38770 – K26 – 911":
                textFile = "E3_HMX911";
                break;
            case "38770 – K26 – 931":
                textFile = "E3_HMS931";
                break;
            case "38770 – K26 – B02":
                textFile = "E3_HMSB02";
                break;
            case "38770 – K26 – B13":
                textFile = "E3_HMXB13";
                break;
            case "38770 – K26 – B42":
                textFile = "E3_HMSB42";
                break;
            case "38770 – K26 – C31":
                textFile = "E3_HMSC31";
                break;
            case "38770 – K26 – G01":
                textFile = "E3_H26G01";
                break;
            case "K1NA - V01 - V11":
                textFile = "E1_H1NA01";
                break;
            case "K12K - V11 - V01":
                textFile = "E1_HK1211";
                break;
            case "38770 – KYT – 901":
                textFile = "E3_HSP901";
                break;
            case "38770 – K76 – T62":
                textFile = "E3_HDRT62";
                break;
            case "K59R - C01 - CA01":
                textFile = "E1_H59RC1";
                break;
            case "K2TA - V11 - V11":
                textFile = "E1_H2TA11";
                break;
            case "K2CA - V11 - V01":
                textFile = "E1_H2CA11";
                break;
            case "K27A - V01 - V01":
                textFile = "E1_H27A01";
                break;
            case "K0SA - V01 - V01":
                textFile = "E1_H0SA01";
                break;
            case "K36S - T31 - TH01":
                textFile = "E1_H36S31";
                break;
            case "38770 – KVB – T03":
                textFile = "E3_HCLT03";
                break;
            case "K29F - 903 - V01":
                textFile = "E1_H29F03";
                break;
            case "K78A - V11 - V01":
                textFile = "E1_HK78AS";
                break;
            case "38770 – KVG – A31":
                textFile = "E3_HABA31";
                break;
            case "38770 – KVG – V21":
                textFile = "E3_HABV21";
                break;
            case "38770 – KVG – V41":
                textFile = "E3_HABV41";
                break;
            case "38770 – KVG – V42":
                textFile = "E3_HABV42";
                break;
            case "K59J - A71 - IN01":
                textFile = "E1_H59J71";
                break;
            case "K12M - V91 - V01":
                textFile = "E1_HK1291";
                break;
            case "K2CF - VA1 - V01":
                textFile = "E1_HCFVA1";
                break;
            case "38770 – K56 – N01":
                textFile = "E3_HSNN01";
                break;
            case "38770 – K56 – NJ1":
                textFile = "E3_HWRNJ1";
                break;
            case "38770 – K56 – V01":
                textFile = "E3_HWRV01";
                break;
            // Two ids share one base here. 38770 – K56R – V51 is not a name getNameECMFromHexa
            // returns, so it matters only when a caller passes that string itself.
            case "38770 – K56 – V51":
            case "38770 – K56R – V51":
                textFile = "E3_HWXV51";
                break;
            case "K77A - V11 - V01":
                textFile = "E1_H77A11";
                break;
            case "K3AA - V01 - V11":
                textFile = "E1_H3AA01";
                break;
            case "K12H - 931 - V01":
                textFile = "E1_HK12NA";
                break;
            case "K29M - V81 - V01":
                textFile = "E1_HK29M0";
                break;
            case "38770 – KYZ – 713":
                textFile = "E3_HSP713";
                break;
            case "38770 – KYZ – G01":
                textFile = "E3_HFRG01";
                break;
            case "38770 – KYZ – T03":
                textFile = "E3_HFRT03";
                break;
            case "38770 – KYZ – T41":
                textFile = "E3_HWVT41";
                break;
            case "38770 – KYZ – V21":
                textFile = "E3_HFRV21";
                break;
            case "38770 – KYZ – V71":
                textFile = "E3_HFRV71";
                break;
            case "K60R - B61 - IN01":
                textFile = "E1_H60R61";
                break;
            case "38770 – GGE – 901":
                textFile = "E3_HLD901";
                break;
            case "38770 – GGE – 941":
                textFile = "E3_HLD941";
                break;
            case "38770 – GBJ – M53":
                textFile = "E3_HCUM53";
                break;
            case "K02K - 701 - V01":
                textFile = "E1_H02K01";
                break;
            case "K01J - 611 - V01":
                textFile = "E1_H01J11";
                break;
            case "K44P - V81 - V01":
                textFile = "E1_H44P81";
                break;
            case "K60K - B31 - IN01":
                textFile = "E1_H60K31";
                break;
            case "38770 – KYL – 841":
                textFile = "E3_HFR841";
                break;
            case "38770 – KYL – T01":
                textFile = "E3_HWVT01";
                break;
            case "38770 – K2P – V61":
                textFile = "E3_H2PV61";
                break;
            case "38770 – K15 – 888":
                textFile = "E3_HCB888";
                break;
            case "K0WF - T01":
                textFile = "E1_H0WF01";
                break;
            case "K60F - T01 - TH01":
                textFile = "E1_H60F01";
                break;
            case "38770 – K73 – M62":
                textFile = "E3_HWVM62";
                break;
            case "38770 – K73 – T32":
                textFile = "E3_HWVT32";
                break;
            case "38770 – K73 – T61":
                textFile = "E3_HWVT61";
                break;
            case "38770 – K73 – V02":
                textFile = "E3_HFRV02";
                break;
            case "38770 – K73 – V42":
                textFile = "E3_HFXV42";
                break;
            case "38770 – K73 – V81":
                textFile = "E3_HFRV81";
                break;
            case "K2SA - N02 - IN01":
                textFile = "E1_H2SA02";
                break;
            case "38770 – K94 – T02":
                textFile = "E3_HCBT02";
                break;
            case "38770 – KWZ – 841":
                textFile = "E3_HWV841";
                break;
            // The (026B) id has its own base, E1_H12K6B, separate from E1_H12K01 for K12K - V01 -
            // V01.
            case "K12K - V01 - V01 (026B)":
                textFile = "E1_H12K6B";
                break;
            case "16400 – KTF – 641":
                textFile = "E3_HSHKTF";
                break;
            case "16400 – KTF – 982":
                textFile = "E3_HSHF82";
                break;
            case "38770 – K0F – T01":
                textFile = "E3_HMKT01";
                break;
            case "K12A - 901 - V01":
                textFile = "E1_H12A01";
                break;
            case "K0WG - B01 - BR11":
                textFile = "E1_H0WG01";
                break;
            case "K66G - VG1 - V01":
                textFile = "E1_H66GSK";
                break;
            case "39770 – K58 – TC2":
                textFile = "E3_HWVTC2";
                break;
            case "K97A - V01 - V01":
                textFile = "E1_H97A01";
                break;
            // An unlisted id gets an empty base, but the suffix step below still runs, so such an
            // id with "+ 10%" returns just "11". An empty result comes only from an unlisted id
            // whose option1 matches none of the seven labels.
            default:
                textFile = "";
                break;
        }
        // Only the first matching label appends a suffix, and a value outside the seven labels
        // appends nothing, leaving the bare base such as E1_H12K01. The suffix drops by one for
        // each ten-percent step, from 14 at "+ 40%" to 08 at "- 20%".
        if (option1.equals(UP40)) {
            textFile = textFile + "14";
        } else if (option1.equals(UP30)) {
            textFile = textFile + "13";
        } else if (option1.equals(UP20)) {
            textFile = textFile + "12";
        } else if (option1.equals(UP10)) {
            textFile = textFile + "11";
        } else if (option1.equals(UP00)) {
            textFile = textFile + "10";
        } else if (option1.equals(DOWN10)) {
            textFile = textFile + "09";
        } else if (option1.equals(DOWN20)) {
            textFile = textFile + "08";
        }
        return textFile;
    }

    /**
     * Returns a complete name for an id with no option input, from a switch whose ids largely
     * match those of getTextFileAF. Many plain-hyphen ids get their getTextFileAF base with 15
     * appended, a suffix getTextFileAF itself never produces; others, such as K44P - V91 - V01
     * with E1_VS44PSMK, use a different string. En-dash ids get short names with no E3_ prefix. A
     * null id throws NullPointerException.
     */
    public static String getTextFileAF1(String id) {
        // ECMs not listed as their own case fall back to this default file name
        String textFile = "WV110G90";
        // As in getTextFileAF, the initial WV110G90 survives only for the K03 – M01 and G90 – V02
        // case. Every unlisted id reaches the default and gets the empty string, and no suffix is
        // added afterwards, so an empty result here does mean the id is not listed.
        switch (id) {
            case "K59F - A01 - IN01":
                textFile = "E1_H59F0115";
                break;
            // En-dash ids get eight-character names, such as HDKPPN02 here for KPP – N02, compared
            // with E3_HKPN02 as its getTextFileAF base.
            case "38770 – KPP – N02":
                textFile = "HDKPPN02";
                break;
            case "38770 – GFM – 902":
                textFile = "SRGFM092";
                break;
            case "38770 – K03 – A61":
                textFile = "WVK03A61";
                break;
            case "38770 – K03 – H01":
                textFile = "WVK03H01";
                break;
            // Breaks without assigning, so both ids return WV110G90.
            case "38770 – K03 – M01":
            case "38770 – G90 – V02":
                break;
            case "38770 – K03 – T61":
                textFile = "WVK03T61";
                break;
            case "38770 – K90 – V02":
            case "38770 – K90 – VC1":
                textFile = "WV110K90";
                break;
            case "38770 – K45 – N01":
                textFile = "HDK45N01";
                break;
            case "38770 – K45 – NA1":
                textFile = "HDK45NA1";
                break;
            // E1_H12K0115 is getTextFileAF's base E1_H12K01 with 15 appended.
            case "K12K - V01 - V01":
                textFile = "E1_H12K0115";
                break;
            case "38770 – KTW – 901":
                textFile = "HDKTW901";
                break;
            case "38770 – K58 – T81":
                textFile = "WVK58T81";
                break;
            case "38770 – K58 – TC1":
                textFile = "WVK58TC1";
                break;
            case "K96A - V01 - V01":
                textFile = "E1_H96AV115";
                break;
            case "K59K - T11 - TH01":
                textFile = "E1_H59K0115";
                break;
            case "K0SA - V12 - V01":
                textFile = "E1_H0SA1215";
                break;
            case "K27G - V51 - V01":
                textFile = "E1_H27G5115";
                break;
            case "16400 – KTG – 641":
                textFile = "SHKTG641";
                break;
            case "16400 – KTG – 921":
                textFile = "SHKTG921";
                break;
            case "16400 – KTG – 982":
                textFile = "SHKTG982";
                break;
            case "K66G - VE1 - V01":
                textFile = "E1_H66GE115";
                break;
            case "K35A - J01 - V01":
                textFile = "E1_H35AJ115";
                break;
            case "K78A - V01 - V01":
                textFile = "E1_H78A0115";
                break;
            case "38770 – K0G – 912":
                textFile = "CUK0G912";
                break;
            case "K59A - A11 - IN01":
                textFile = "E1_K59A1115";
                break;
            case "30400 - K0WL - NB1":
                textFile = "E1_H0WLB115";
                break;
            case "K12M - V81 - V01":
                textFile = "E1_H12M8115";
                break;
            case "K1ZF - T01 - TH01":
                textFile = "E1_H1ZF0115";
                break;
            case "K96A - T01 - TU01":
                textFile = "E1_H96ATU15";
                break;
            // Both K44 ids here use names starting with E1_VS instead of the base-plus-15 form:
            // K44P - V91 - V01 gives E1_VS44PSMK and K44F - V01 - V01 gives E1_VS44FV01.
            case "K44P - V91 - V01":
                textFile = "E1_VS44PSMK";
                break;
            case "K44F - V01 - V01":
                textFile = "E1_VS44FV01";
                break;
            // KZL – E12 uses VSKZLE12, while E13 and E71 use VS110E13 and VS110E71.
            case "38770 – KZL – E12":
                textFile = "VSKZLE12";
                break;
            case "38770 – KZL – E13":
                textFile = "VS110E13";
                break;
            case "38770 – KZL – E71":
                textFile = "VS110E71";
                break;
            // K29K - 961 - V01 and K29M - V81 - V01 use E1_SHM29K00 and E1_SHM29M00, which end in
            // 00 instead of 15.
            case "K29K - 961 - V01":
                textFile = "E1_SHM29K00";
                break;
            case "K60K - B21 - IN01":
                textFile = "E1_H60K2115";
                break;
            case "K0RA - V12 - V01":
                textFile = "E1_H0RA1215";
                break;
            // K77A - V01 - V01 and K78A - V11 - V01 use E1_SH19K77A and E1_SH19K78A instead of the
            // base-plus-15 form.
            case "K77A - V01 - V01":
                textFile = "E1_SH19K77A";
                break;
            case "K1GA - V01 - V01":
                textFile = "E1_H1GA0115";
                break;
            case "38770 – KWW – 601":
                textFile = "WA110601";
                break;
            case "38770 – KWW – 642":
                textFile = "WA110642";
                break;
            case "38770 – KWW – 643":
                textFile = "WA110643";
                break;
            case "38770 – KZV – A61":
                textFile = "DRKZVA61";
                break;
            case "K60R - B71 - IN01":
                textFile = "E1_H60R7115";
                break;
            case "K2CA - V31 - V01":
                textFile = "E1_H2CA3115";
                break;
            case "K97K - T01 - TH01":
                textFile = "E1_H97F0115";
                break;
            case "K60S - T71 - TH01":
                textFile = "E1_H60S7115";
                break;
            case "K2ZA - V01 - V11":
                textFile = "E1_H2ZA0115";
                break;
            case "K1FA - V01 - V01":
                textFile = "E1_H1FA0115";
                break;
            case "16400 – KTW – B02":
                textFile = "SHKTWB02";
                break;
            // K66A - V01 - VN01 and K66G - VG1 - V01 use names starting with E1_ABK66, unlike K66G
            // - VE1 - V01, which uses E1_H66GE115.
            case "K66A - V01 - VN01":
                textFile = "E1_ABK66A00";
                break;
            case "38770 – K26 – 901":
                textFile = "MSX14901";
                break;
            case "38770 – K26 – 911":
                textFile = "MSX14911";
                break;
            case "38770 – K26 – 931":
                textFile = "MSK26931";
                break;
            case "38770 – K26 – B02":
                textFile = "MSK26B02";
                break;
            case "38770 – K26 – B13":
                textFile = "MSX19B13";
                break;
            case "38770 – K26 – B42":
                textFile = "MSK26B42";
                break;
            case "38770 – K26 – C31":
                textFile = "MSK26C31";
                break;
            case "38770 – K26 – G01":
                textFile = "HDK26G01";
                break;
            case "K1NA - V01 - V11":
                textFile = "E1_H1NA0115";
                break;
            // K12K - V11 - V01 and K12M - V91 - V01 both use names starting with E1_LDK12 instead
            // of the base-plus-15 form.
            case "K12K - V11 - V01":
                textFile = "E1_LDK12V11";
                break;
            case "38770 – KYT – 901":
                textFile = "SPKYT901";
                break;
            case "38770 – K76 – T62":
                textFile = "DRK76T62";
                break;
            case "K59R - C01 - CA01":
                textFile = "E1_H59RC115";
                break;
            case "K2TA - V11 - V11":
                textFile = "E1_H2TA1115";
                break;
            case "K2CA - V11 - V01":
                textFile = "E1_H2CA1115";
                break;
            case "K27A - V01 - V01":
                textFile = "E1_H27A0115";
                break;
            case "K0SA - V01 - V01":
                textFile = "E1_H0SA0115";
                break;
            case "K36S - T31 - TH01":
                textFile = "E1_H36S3115";
                break;
            case "38770 – KVB – T03":
                textFile = "CLKVBT03";
                break;
            case "K29F - 903 - V01":
                textFile = "E1_H29F0315";
                break;
            case "K78A - V11 - V01":
                textFile = "E1_SH19K78A";
                break;
            case "38770 – KVG – A31":
                textFile = "AB110A31";
                break;
            case "38770 – KVG – V21":
                textFile = "AB110V21";
                break;
            case "38770 – KVG – V41":
                textFile = "AB110V41";
                break;
            case "38770 – KVG – V42":
                textFile = "AB110V42";
                break;
            case "K59J - A71 - IN01":
                textFile = "E1_H59J7115";
                break;
            case "K12M - V91 - V01":
                textFile = "E1_LDK12V91";
                break;
            case "K2CF - VA1 - V01":
                textFile = "E1_HCFVA115";
                break;
            case "38770 – K56 – N01":
                textFile = "SONICN01";
                break;
            case "38770 – K56 – NJ1":
                textFile = "WRK56NJ1";
                break;
            case "38770 – K56 – V01":
                textFile = "WINNRV01";
                break;
            // K56 – V51 and the K56R spelling share WINRXV51, just as they share a base in
            // getTextFileAF.
            case "38770 – K56 – V51":
            case "38770 – K56R – V51":
                textFile = "WINRXV51";
                break;
            case "K77A - V11 - V01":
                textFile = "E1_H77A1115";
                break;
            case "K3AA - V01 - V11":
                textFile = "E1_H3AA0115";
                break;
            case "K12H - 931 - V01":
                textFile = "E1_LDK12XXX";
                break;
            case "K29M - V81 - V01":
                textFile = "E1_SHM29M00";
                break;
            case "38770 – KYZ – 713":
                textFile = "SUPRA713";
                break;
            case "38770 – KYZ – G01":
                textFile = "FRKYZG01";
                break;
            case "38770 – KYZ – T03":
                textFile = "FUTURT03";
                break;
            case "38770 – KYZ – T41":
                textFile = "WVKYZT41";
                break;
            case "38770 – KYZ – V21":
                textFile = "FUTURV21";
                break;
            case "38770 – KYZ – V71":
                textFile = "FRKYZV71";
                break;
            case "K60R - B61 - IN01":
                textFile = "E1_H60R6115";
                break;
            case "38770 – GGE – 901":
                textFile = "LD110901";
                break;
            case "38770 – GGE – 941":
                textFile = "LD110941";
                break;
            case "38770 – GBJ – M53":
                textFile = "CUGBJM53";
                break;
            case "K02K - 701 - V01":
                textFile = "E1_H02K0115";
                break;
            case "K01J - 611 - V01":
                textFile = "E1_H01J1115";
                break;
            case "K44P - V81 - V01":
                textFile = "E1_H44P8115";
                break;
            case "K60K - B31 - IN01":
                textFile = "E1_H60K3115";
                break;
            case "38770 – KYL – 841":
                textFile = "FRKYL841";
                break;
            case "38770 – KYL – T01":
                textFile = "WVKYLT01";
                break;
            case "38770 – K2P – V61":
                textFile = "HDK2PV01";
                break;
            case "38770 – K15 – 888":
                textFile = "CBK15888";
                break;
            case "K0WF - T01":
                textFile = "E1_H0WF0115";
                break;
            case "K60F - T01 - TH01":
                textFile = "E1_H60F0115";
                break;
            case "38770 – K73 – M62":
                textFile = "WVK73M62";
                break;
            case "38770 – K73 – T32":
                textFile = "WVK73T32";
                break;
            case "38770 – K73 – T61":
                textFile = "WVK73T61";
                break;
            case "38770 – K73 – V02":
                textFile = "FRK73V02";
                break;
            case "38770 – K73 – V42":
                textFile = "FUTUXV42";
                break;
            case "38770 – K73 – V81":
                textFile = "FRK73V81";
                break;
            case "K2SA - N02 - IN01":
                textFile = "E1_H2SA0215";
                break;
            case "38770 – K94 – T02":
                textFile = "CBK94T02";
                break;
            case "38770 – KWZ – 841":
                textFile = "WVKWZ841";
                break;
            case "K12K - V01 - V01 (026B)":
                textFile = "E1_H12K6B15";
                break;
            case "16400 – KTF – 641":
                textFile = "SHKTF641";
                break;
            case "16400 – KTF – 982":
                textFile = "SHKTF982";
                break;
            case "38770 – K0F – T01":
                textFile = "MKK0FT01";
                break;
            case "K12A - 901 - V01":
                textFile = "E1_H12A0115";
                break;
            case "K0WG - B01 - BR11":
                textFile = "E1_H0WG0115";
                break;
            case "K66G - VG1 - V01":
                textFile = "E1_ABK66GSK";
                break;
            case "39770 – K58 – TC2":
                textFile = "WVK58TC2";
                break;
            case "K97A - V01 - V01":
                textFile = "E1_H97A0115";
                break;
            // An unlisted id returns the empty string here, which callers can test for.
            default:
                textFile = "";
                break;
        }
        return textFile;
    }
    /**
     * Receives the type tag from settingMenu. It is called once per settingMenu call,
     * synchronously on the calling thread, before any layout visibility changes.
     */
    public interface CallbackSMKFileECM {
        /**
         * resultType is the value of TYPE1 or TYPE2 at the moment of the call, which is "TYPE1" or
         * "TYPE2" unless those public fields have been reassigned; compare it with equals.
         */
        void callback(String resultType);
    }
}
