/*
 * Answers exact-key lookups in hard-coded tables, and turns a resistance value into a tolerance
 * band plus a suggested resistor hookup. showText formats the value and its band, then either
 * picks a string resource from the rounded value or walks ordered ranges to choose stock values
 * and a wiring code. It builds a sentence in the language named by Config.language and passes
 * everything to a GetStringOptionLed callback in one synchronous call. convertOhm rewrites
 * K-suffixed value texts into plain numbers just before that call. Nothing is kept between calls,
 * so results depend only on the arguments, Config.language and the Activity's string resources.
 */
package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator;

import android.app.Activity;
import android.util.Log;

import com.vallazo.dtdauto.motoscanphone.R;
import com.vallazo.dtdauto.motoscanphone.Utils.Config;

/**
 * Holds the lookup that maps a model name, a sensor, a mode and a reading to a value
 * taken from a fixed table.
 *
 * Builds the resistor hint text and the allowed resistance range for an LED calculation and hands
 * them to a GetStringOptionLed callback. Every member is static.
 */
public class FuncLEDString {
    /**
     * Finds the result by nested exact matches: a string switch on Model, equals checks on sensor
     * and mode, then an int switch on tem. There is no interpolation and no nearest entry, so tem
     * 27 finds nothing in a table that lists only multiples of 5. No table entry returns 0, so a 0
     * result always means the model, sensor, mode or key was not found. A null Model throws
     * NullPointerException from the string switch, and a null sensor or mode throws as soon as its
     * equals call is reached.
     */
    public static long getDientrobyTem(int tem, String Model, String sensor, String mode, boolean up){
        // String case labels match exactly and are case-sensitive. Every path inside each model
        // case ends in a return, and that is what keeps control from falling through into the next
        // case label. A new branch that can finish without returning would run the following
        // model's code.
        switch(Model){
            case "PGN04":
                // Under this model only the ECT sensor is handled; any other sensor string reaches
                // the final else and returns 0.
                if(sensor.equals("ECT")){
                    if(mode.equals("Reduction")){
                        // Reduction table: keys run from 0 to 120 in steps of 5, and the values
                        // shrink as the key grows, e.g. tem 25 returns 2595 and tem 120 returns
                        // 92. A key such as -5, 27 or 125 hits default and returns 0.
                        switch(tem){
                            case 0: return 6720;
                            case 5: return 5430;
                            case 10: return 4460;
                            case 15: return 3700;
                            case 20: return 3066;
                            case 25: return 2595;
                            case 30: return 2043;
                            case 35: return 1708;
                            case 40: return 1355;
                            case 45: return 1135;
                            case 50: return 950;
                            case 55: return 807;
                            case 60: return 646;
                            case 65: return 545;
                            case 70: return 464;
                            case 75: return 388;
                            case 80: return 330;
                            case 85: return 294;
                            case 90: return 255;
                            case 95: return 233;
                            case 100: return 195;
                            case 105: return 160;
                            case 110: return 133;
                            case 115: return 110;
                            case 120: return 92;
                            default: return 0;
                        }
                    }else if(mode.equals("Increase")){
                        // Increase table starts at 5, so tem 0 returns 0 here even though
                        // Reduction lists it. Shared keys hold different values from Reduction,
                        // e.g. 25 gives 4300 against 2595.
                        switch(tem){
                            case 5: return 37500;
                            case 10: return 15670;
                            case 15: return 8600;
                            case 20: return 5800;
                            case 25: return 4300;
                            case 30: return 3130;
                            case 35: return 2300;
                            case 40: return 1740;
                            case 45: return 1393;
                            case 50: return 1090;
                            case 55: return 932;
                            case 60: return 754;
                            case 65: return 602;
                            case 70: return 512;
                            case 75: return 414;
                            case 80: return 344;
                            case 85: return 304;
                            case 90: return 276;
                            case 95: return 245;
                            case 100: return 205;
                            case 105: return 174;
                            case 110: return 141;
                            case 115: return 117;
                            case 120: return 105;
                            default: return 0;
                        }
                    }else if(mode.equals("Change")){
                        // Change mode works in two directions chosen by up. With up false, tem is
                        // a key and the result is a stored value (20 gives 2535). With up true,
                        // the argument named tem carries a stored value and the result is the key
                        // it belongs to (2535 gives 20), so the same parameter means different
                        // things depending on the flag.
                        if(up) {
                            // The reverse table needs the exact stored value: 2535 returns 20 but
                            // 2536 returns 0, because no rounding or nearest search is done before
                            // the switch.
                            switch (tem) {
                                case 145:return 120;
                                case 172:return 115;
                                case 206:return 110;
                                case 248:return 105;
                                case 299:return 100;
                                case 353:return 95;
                                case 384:return 90;
                                case 437:return 85;
                                case 486:return 80;
                                case 562:return 75;
                                case 659:return 70;
                                case 757:return 65;
                                case 873:return 60;
                                case 1046:return 55;
                                case 1192:return 50;
                                case 1362:return 45;
                                case 1550:return 40;
                                case 1809:return 35;
                                case 2022:return 30;
                                case 2322:return 25;
                                case 2535:return 20;
                                case 2778:return 15;
                                case 3023:return 10;
                                case 3265:return 5;
                                default:return 0;
                            }
                        }else{
                            // Forward table for this model. The case for key 0 sits after 120,
                            // which has no effect because a switch dispatches on the value and not
                            // on case order; key 0 returns 3516.
                            switch (tem){
                                case 5: return 3265;
                                case 10: return 3023;
                                case 15: return 2778;
                                case 20: return 2535;
                                case 25: return 2322;
                                case 30: return 2022;
                                case 35: return 1809;
                                case 40: return 1550;
                                case 45: return 1362;
                                case 50: return 1192;
                                case 55: return 1046;
                                case 60: return 873;
                                case 65: return 757;
                                case 70: return 659;
                                case 75: return 562;
                                case 80: return 486;
                                case 85: return 437;
                                case 90: return 384;
                                case 95: return 353;
                                case 100: return 299;
                                case 105: return 248;
                                case 110: return 206;
                                case 115: return 172;
                                case 120: return 145;
                                case 0: return 3516;
                                default: return 0;
                            }
                        }
                    }else{
                            // A mode string other than the three handled ones ends here with 0, as
                            // does a mode that differs only in letter case.
                            return 0;
                        }
                    }else{
                    return 0;
                }
            // Second model. Its case label leads straight into an if whose every path returns, so
            // control never reaches the next label. Only the ECT sensor is served; any other
            // sensor returns 0.
            case "MEDLEY": if(sensor.equals("ECT")){
                // Mode checks here come in a different order from the first model. Because the
                // three mode strings are distinct, the order does not change which table answers.
                if(mode.equals("Increase")){
                    switch (tem){
                        case 5: return 36700;
                        case 10: return 15380;
                        case 15: return 10020;
                        case 20: return 7130;
                        case 25: return 5400;
                        case 30: return 4280;
                        case 35: return 3159;
                        case 40:return 2327;
                        case 45: return 1964;
                        case 50: return 1628;
                        case 55:return 1340;
                        case 60: return 1074;
                        case 65: return 872;
                        case 70: return 689;
                        case 75: return 573;
                        case 80: return 475;
                        case 85: return 415;
                        case 90: return 359;
                        case 95: return 303;
                        case 100: return 257;
                        case 105: return 212;
                        case 110: return 181;
                        case 115: return 150;
                        case 120: return 134;
                        default: return 0;
                    }
                }else if(mode.equals("Reduction")){
                    // Reduction keys run from 0 to 120; e.g. 0 returns 10420 and 50 returns 1378.
                    switch (tem){
                        case 0: return 10420;
                        case 5: return 7870;
                        case 10: return 6090;
                        case 15: return 5090;
                        case 20: return 4200;
                        case 25: return 3515;
                        case 30: return 2952;
                        case 35: return 2333;
                        case 40: return 1893;
                        case 45: return 1622;
                        case 50: return 1378;
                        case 55: return 1127;
                        case 60: return 950;
                        case 65: return 784;
                        case 70: return 629;
                        case 75: return 531;
                        case 80: return 444;
                        case 85: return 398;
                        case 90: return 340;
                        case 95: return 293;
                        case 100: return 245;
                        case 105: return 197;
                        case 110: return 173;
                        case 115: return 150;
                        case 120: return 132;
                        default: return 0;
                    }
                }else if(mode.equals("Change")){
                    // Reverse direction: an exact stored value such as 1537 yields its key 50, and
                    // the forward table below gives 1537 back for key 50.
                    if(up) {
                        switch (tem) {
                            case 202:return 120;
                            case 228:return 115;
                            case 262:return 110;
                            case 297:return 105;
                            case 363:return 100;
                            case 429:return 95;
                            case 490:return 90;
                            case 566:return 85;
                            case 623:return 80;
                            case 727:return 75;
                            case 840:return 70;
                            case 1004:return 65;
                            case 1168:return 60;
                            case 1330:return 55;
                            case 1537:return 50;
                            case 1716:return 45;
                            case 1895:return 40;
                            case 2148:return 35;
                            case 2443:return 30;
                            case 2664:return 25;
                            case 2892:return 20;
                            case 3120:return 15;
                            case 3326:return 10;
                            case 3606:return 5;
                            default:return 0;
                        }
                    }else{
                        // Forward table: keys 5 to 120 plus a key 0 entry (3860) placed last.
                        switch (tem){
                            case 5: return 3606;
                            case 10: return 3326;
                            case 15: return 3120;
                            case 20: return 2892;
                            case 25: return 2664;
                            case 30: return 2443;
                            case 35: return 2148;
                            case 40: return 1895;
                            case 45: return 1716;
                            case 50: return 1537;
                            case 55: return 1330;
                            case 60: return 1168;
                            case 65: return 1004;
                            case 70: return 840;
                            case 75: return 727;
                            case 80: return 623;
                            case 85: return 566;
                            case 90: return 490;
                            case 95: return 429;
                            case 100: return 363;
                            case 105: return 297;
                            case 110: return 262;
                            case 115: return 228;
                            case 120: return 202;
                            case 0:return 3860;
                            default: return 0;
                        }
                    }
                }else{
                    return 0;
                }
            }else{
                return 0;
            }
            // Third model: both the ECT and IAT sensors are served, and keys reach below zero,
            // down to -40 for ECT. Negative case labels are ordinary int constants, so a negative
            // tem is matched like any other key.
            case "Honda": if(sensor.equals("ECT")){
                if(mode.equals("Reduction")){
                    // e.g. -40 returns 70000, 0 returns 6600 and 25 returns 2100.
                    switch (tem){
                        case -40: return 70000;
                        case -35: return 50000;
                        case -30: return 32300;
                        case -25: return 26200;
                        case -20: return 20000;
                        case -15: return 15000;
                        case -10: return 10600;
                        case -5: return 8360;
                        case 0: return 6600;
                        case 5: return 5100;
                        case 10: return 4770;
                        case 15: return 3200;
                        case 20: return 2590;
                        case 25: return 2100;
                        case 30: return 1730;
                        case 35: return 1400;
                        case 40: return 1150;
                        case 45: return 958;
                        case 50: return 801;
                        case 55: return 675;
                        case 60: return 555;
                        case 65: return 472;
                        case 70: return 398;
                        case 75: return 348;
                        case 80: return 287;
                        case 85: return 249;
                        case 90: return 214;
                        case 95: return 184;
                        case 100: return 159;
                        case 105: return 141;
                        case 110: return 126;
                        case 115: return 109;
                        case 120: return 100;
                        default: return 0;
                    }
                }else if(mode.equals("Increase")){
                    // Increase keys begin at -30, so -35 and -40 return 0 here even though
                    // Reduction lists them.
                    switch (tem){
                        case -30: return 70000;
                        case -25: return 41240;
                        case -20: return 27540;
                        case -15: return 18200;
                        case -10: return 12120;
                        case -5: return 9600;
                        case 0: return 7500;
                        case 5: return 5500;
                        case 10: return 4250;
                        case 15: return 3320;
                        case 20: return 2690;
                        case 25: return 2170;
                        case 30: return 1750;
                        case 35: return 1390;
                        case 40: return 1150;
                        case 45: return 962;
                        case 50: return 811;
                        case 55: return 663;
                        case 60: return 550;
                        case 65: return 476;
                        case 70: return 404;
                        case 75: return 341;
                        case 80: return 281;
                        case 85: return 252;
                        case 90: return 217;
                        case 95: return 186;
                        case 100: return 159;
                        case 105: return 142;
                        case 110: return 125;
                        case 115: return 110;
                        case 120: return 93;
                        default: return 0;
                    }
                }else if(mode.equals("Change")){
                    // Reverse table whose results include negative keys for the largest stored
                    // values, e.g. 4348 yields -10 and 3841 yields 5. No entry returns 0, so 0
                    // still signals a value that is not stored.
                    if(up) {
                        switch (tem) {
                            case 292:return 120;
                            case 341:return 115;
                            case 390:return 109;
                            case 429:return 105;
                            case 468:return 100;
                            case 546:return 95;
                            case 624:return 90;
                            case 702:return 85;
                            case 799:return 80;
                            case 936:return 75;
                            case 1053:return 70;
                            case 1189:return 65;
                            case 1345:return 60;
                            case 1540:return 55;
                            case 1735:return 50;
                            case 1930:return 45;
                            case 2164:return 40;
                            case 2398:return 35;
                            case 2671:return 30;
                            case 2905:return 25;
                            case 3159:return 20;
                            case 3373:return 15;
                            case 3607:return 10;
                            case 3841:return 5;
                            case 4212:return -5;
                            case 4348:return -10;
                            case 4485:return -15;
                            case 4621:return -20;
                            case 4680:return -24;
                            case 4758:return -30;
                            case 4816:return -35;
                            case 4875:return -40;
                            default:return 0;
                        }
                    }else{
                        // Forward table with the negative keys listed after the positive ones and
                        // key 0 returning 4056. For example, -10 returns 4348, which the reverse
                        // table above maps back to -10.
                        switch (tem){
                            case 5: return 3841;
                            case 10: return 3607;
                            case 15: return 3373;
                            case 20: return 3159;
                            case 25: return 2905;
                            case 30: return 2671;
                            case 35: return 2398;
                            case 40: return 2164;
                            case 45: return 1930;
                            case 50: return 1735;
                            case 55: return 1540;
                            case 60: return 1345;
                            case 65: return 1189;
                            case 70: return 1053;
                            case 75: return 936;
                            case 80: return 799;
                            case 90:return 702;
                            case 95: return 546;
                            case 100: return 468;
                            case 105: return 429;
                            case 110: return 382;
                            case 115: return 341;
                            case 120: return 292;
                            case 0: return 4056;
                            case -5: return 4212;
                            case -10: return 4348;
                            case -15: return 4485;
                            case -20: return 4621;
                            case -25:return 4695;
                            case -30:return 4758;
                            case -35:return 4816;
                            case -40:return 4875;
                            default: return 0;
                        }
                    }
                }else{
                    return 0;
                }
            }else if(sensor.equals("IAT")){
                // For IAT under this model, the Reduction and Increase tables hold the same pairs
                // as the ECT tables for every key from -30 to 120, e.g. 25 gives 2100 in Reduction
                // for both sensors. The two sets are separate copies, so editing one leaves the
                // other unchanged.
                if(mode.equals("Reduction")){
                    switch (tem){
                        case -30: return 32300;
                        case -25: return 26200;
                        case -20: return 20000;
                        case -15: return 15000;
                        case -10: return 10600;
                        case -5: return 8360;
                        case 0: return 6600;
                        case 5: return 5100;
                        case 10: return 4770;
                        case 15: return 3200;
                        case 20: return 2590;
                        case 25: return 2100;
                        case 30: return 1730;
                        case 35: return 1400;
                        case 40: return 1150;
                        case 45: return 958;
                        case 50: return 801;
                        case 55: return 675;
                        case 60: return 555;
                        case 65: return 472;
                        case 70: return 398;
                        case 75: return 348;
                        case 80: return 287;
                        case 85: return 249;
                        case 90: return 214;
                        case 95: return 184;
                        case 100: return 159;
                        case 105: return 141;
                        case 110: return 126;
                        case 115: return 109;
                        case 120: return 100;
                        default: return 0;
                    }
                }else if(mode.equals("Increase")){
                    // Same pairs as the ECT Increase table, e.g. -30 returns 70000 and 120 returns
                    // 93.
                    switch (tem){
                        case -30: return 70000;
                        case -25: return 41240;
                        case -20: return 27540;
                        case -15: return 18200;
                        case -10: return 12120;
                        case -5: return 9600;
                        case 0: return 7500;
                        case 5: return 5500;
                        case 10: return 4250;
                        case 15: return 3320;
                        case 20: return 2690;
                        case 25: return 2170;
                        case 30: return 1750;
                        case 35: return 1390;
                        case 40: return 1150;
                        case 45: return 962;
                        case 50: return 811;
                        case 55: return 663;
                        case 60: return 550;
                        case 65: return 476;
                        case 70: return 404;
                        case 75: return 341;
                        case 80: return 281;
                        case 85: return 252;
                        case 90: return 217;
                        case 95: return 186;
                        case 100: return 159;
                        case 105: return 142;
                        case 110: return 125;
                        case 115: return 110;
                        case 120: return 93;
                        default: return 0;
                    }
                }else if(mode.equals("Change")){
                    // The IAT Change tables repeat the ECT pairs but stop at -30, so the -35 and
                    // -40 entries found under ECT return 0 here in both directions.
                    if(up){
                        switch (tem){
                            case 292:return 120;
                            case 341:return 115;
                            case 390:return 109;
                            case 429:return 105;
                            case 468:return 100;
                            case 546:return 95;
                            case 624:return 90;
                            case 702:return 85;
                            case 799:return 80;
                            case 936:return 75;
                            case 1053:return 70;
                            case 1189:return 65;
                            case 1345:return 60;
                            case 1540:return 55;
                            case 1735:return 50;
                            case 1930:return 45;
                            case 2164:return 40;
                            case 2398:return 35;
                            case 2671:return 30;
                            case 2905:return 25;
                            case 3159:return 20;
                            case 3373:return 15;
                            case 3607:return 10;
                            case 3841:return 5;
                            case 4212:return -5;
                            case 4348:return -10;
                            case 4485:return -15;
                            case 4621:return -20;
                            case 4680:return -24;
                            case 4758:return -30;
                            default: return 0;
                        }
                    }else{
                        // Forward IAT table: e.g. -30 returns 4758 and 0 returns 4056.
                        switch (tem){
                            case 5: return 3841;
                            case 10: return 3607;
                            case 15: return 3373;
                            case 20: return 3159;
                            case 25: return 2905;
                            case 30: return 2671;
                            case 35: return 2398;
                            case 40: return 2164;
                            case 45: return 1930;
                            case 50: return 1735;
                            case 55: return 1540;
                            case 60: return 1345;
                            case 65: return 1189;
                            case 70: return 1053;
                            case 75: return 936;
                            case 80: return 799;
                            case 90: return 702;
                            case 95: return 546;
                            case 100: return 468;
                            case 105: return 429;
                            case 110: return 382;
                            case 115: return 341;
                            case 120: return 292;
                            case 0: return 4056;
                            case -5: return 4212;
                            case -10: return 4348;
                            case -15: return 4485;
                            case -20: return 4621;
                            case -25: return 4695;
                            case -30: return 4758;
                            default: return 0;
                        }
                    }
                }else{
                    return 0;
                }
            }else{
                return 0;
            }
            // Fourth model, serving ECT and IAT, with Increase checked before Reduction. The ECT
            // Increase keys run from -15 to 120, e.g. -15 returns 53700 and 25 returns 2498.
            case "Yamaha": if(sensor.equals("ECT")){
                if(mode.equals("Increase")){
                    switch (tem){
                        case -15: return 53700;
                        case -10: return 24500;
                        case -5: return 14120;
                        case 0: return 9420;
                        case 5: return 6670;
                        case 10: return 5330;
                        case 15: return 3980;
                        case 20: return 3155;
                        case 25: return 2498;
                        case 30: return 2018;
                        case 35: return 1666;
                        case 40: return 1366;
                        case 45: return 1128;
                        case 50: return 946;
                        case 55: return 803;
                        case 60: return 682;
                        case 65: return 577;
                        case 70: return 495;
                        case 75: return 424;
                        case 80: return 368;
                        case 85: return 326;
                        case 90: return 278;
                        case 95: return 250;
                        case 100: return 214;
                        case 105: return 193;
                        case 110: return 170;
                        case 115: return 151;
                        case 120: return 133;
                        default: return 0;
                    }
                }else if(mode.equals("Reduction")){
                    // Reduction keys run from -20 to 120, e.g. -20 returns 15800 and 120 returns
                    // 132.
                    switch (tem){
                        case -20: return 15800;
                        case -15: return 11720;
                        case -10: return 9180;
                        case -5: return 7280;
                        case 0: return 5820;
                        case 5: return 4690;
                        case 10: return 3820;
                        case 15: return 3110;
                        case 20: return 2574;
                        case 25: return 2114;
                        case 30: return 1751;
                        case 35: return 1468;
                        case 40: return 1231;
                        case 45: return 1036;
                        case 50: return 879;
                        case 55: return 749;
                        case 60: return 640;
                        case 65: return 560;
                        case 70: return 476;
                        case 75: return 433;
                        case 80: return 363;
                        case 85: return 317;
                        case 90: return 276;
                        case 95: return 241;
                        case 100: return 220;
                        case 105: return 190;
                        case 110: return 167;
                        case 115: return 149;
                        case 120: return 132;
                        default: return 0;
                    }
                }else if(mode.equals("Change")){
                    // Reverse table for stored values from 582 to 4720, yielding keys from 120
                    // down to -20; e.g. 4130 yields 5 and 4720 yields -20.
                    if(up) {
                        switch (tem) {
                            case 582:return 120;
                            case 647:return 115;
                            case 713:return 110;
                            case 793:return 105;
                            case 881:return 100;
                            case 973:return 95;
                            case 1084:return 90;
                            case 1200:return 85;
                            case 1329:return 80;
                            case 1471:return 75;
                            case 1618:return 70;
                            case 1799:return 65;
                            case 1960:return 60;
                            case 2149:return 55;
                            case 2349:return 50;
                            case 2553:return 45;
                            case 2770:return 40;
                            case 2988:return 35;
                            case 3197:return 30;
                            case 3410:return 25;
                            case 3617:return 20;
                            case 3790:return 15;
                            case 3980:return 10;
                            case 4130:return 5;
                            case 4410:return -5;
                            case 4520:return -10;
                            case 4620:return -15;
                            case 4720:return -20;
                            default:return 0;
                        }
                    }else{
                        // Forward table; the negative keys and key 0 (4280) are listed after 120,
                        // and case order has no effect on the match.
                        switch (tem){
                            case 5: return 4130;
                            case 10: return 3980;
                            case 15: return 3790;
                            case 20: return 3617;
                            case 25: return 3410;
                            case 30: return 3197;
                            case 35: return 2988;
                            case 40: return 2770;
                            case 45: return 2553;
                            case 50: return 2349;
                            case 55: return 2149;
                            case 60: return 1960;
                            case 65: return 1799;
                            case 70: return 1618;
                            case 75: return 1471;
                            case 80: return 1329;
                            case 85: return 1200;
                            case 90: return 1084;
                            case 95: return 973;
                            case 100: return 881;
                            case 105: return 793;
                            case 110: return 713;
                            case 115: return 647;
                            case 120: return 582;
                            case -10: return 4520;
                            case -15: return 4620;
                            case -20: return 4720;
                            case 0: return 4280;
                            case -5: return 4410;
                            default: return 0;
                        }
                    }
                }else{
                    return 0;
                }
            }else if(sensor.equals("IAT")){
                // The IAT tables under this model are short: keys run only from -15 (Increase) or
                // -20 (Reduction) up to 45, with values dropping to 74 and 70 at 45, so tem 50
                // returns 0 here.
                if(mode.equals("Increase")){
                    switch (tem){
                        case -15: return 40200;
                        case -10: return 18639;
                        case -5: return 10390;
                        case 0: return 7120;
                        case 5: return 4270;
                        case 10: return 3076;
                        case 15: return 2154;
                        case 20: return 1547;
                        case 25: return 1084;
                        case 30: return 719;
                        case 35: return 456;
                        case 40: return 223;
                        case 45: return 74;
                        default: return 0;
                    }
                }else if(mode.equals("Reduction")){
                    // e.g. -20 returns 12620 and 25 returns 990.
                    switch (tem){
                        case -20: return 12620;
                        case -15: return 9540;
                        case -10: return 7470;
                        case -5: return 5660;
                        case 0: return 4530;
                        case 5: return 3181;
                        case 10: return 2452;
                        case 15: return 1848;
                        case 20: return 1384;
                        case 25: return 990;
                        case 30: return 675;
                        case 35: return 433;
                        case 40: return 218;
                        case 45: return 70;
                        default: return 0;
                    }
                }else if(mode.equals("Change")){
                    // Reverse IAT table: e.g. 1309 yields 20 and 3450 yields -20. Key 0 has a
                    // forward entry (2532) but no reverse one, so 2532 returns 0 with up true.
                    if(up){
                        switch (tem){
                            case 94: return 45;
                            case 277: return 40;
                            case 517: return 35;
                            case 760:return 30;
                            case 1022: return 25;
                            case 1309:return 20;
                            case 1586: return 15;
                            case 1878: return 10;
                            case 2156: return 5;
                            case 2861: return -5;
                            case 3026: return -10;
                            case 3236: return -15;
                            case 3450: return -20;
                            default: return 0;
                        }
                    }else{
                        // Forward IAT table from -20 to 45, e.g. 20 returns 1309, matching the
                        // reverse table above.
                        switch (tem){
                            case -20: return 3450;
                            case -15: return 3236;
                            case -10: return 3026;
                            case -5: return 2861;
                            case 0: return 2532;
                            case 5: return 2156;
                            case 10: return 1878;
                            case 15: return 1586;
                            case 20: return 1309;
                            case 25: return 1022;
                            case 30: return 760;
                            case 35: return 517;
                            case 40: return 277;
                            case 45: return 94;
                            default: return 0;
                        }
                    }
                }else{
                    return 0;
                }
            }else{
                return 0;
            }
            // Fifth model: only the ECT sensor is served, and each mode has its own table as in
            // the other models.
            case "MiuG3":
                if(sensor.equals("ECT")){
                    // Increase keys run from -15 to 120, e.g. -15 returns 76000 and 120 returns
                    // 124.
                    if(mode.equals("Increase")){
                        switch(tem){
                            case -15: return 76000;
                            case -10: return 36200;
                            case -5: return 20740;
                            case 0: return 13960;
                            case 5: return 9530;
                            case 10: return 7190;
                            case 15: return 5280;
                            case 20: return 3880;
                            case 25: return 3100;
                            case 30: return 2454;
                            case 35: return 1977;
                            case 40: return 1632;
                            case 45: return 1320;
                            case 50: return 1061;
                            case 55: return 899;
                            case 60: return 726;
                            case 65: return 633;
                            case 70: return 515;
                            case 75: return 447;
                            case 80: return 377;
                            case 85: return 320;
                            case 90: return 276;
                            case 95: return 250;
                            case 100: return 216;
                            case 105: return 186;
                            case 110: return 160;
                            case 115: return 141;
                            case 120: return 124;
                            default: return 0;
                        }
                    }else if(mode.equals("Reduction")){
                        // Reduction keys run from -20 to 120, e.g. -20 returns 27750 and 25
                        // returns 2833.
                        switch(tem){
                            case -20: return 27750;
                            case -15: return 20980;
                            case -10: return 15830;
                            case -5: return 11960;
                            case 0: return 9110;
                            case 5: return 7220;
                            case 10: return 5570;
                            case 15: return 4380;
                            case 20: return 3544;
                            case 25: return 2833;
                            case 30: return 2285;
                            case 35: return 1895;
                            case 40: return 1595;
                            case 45: return 1260;
                            case 50: return 1087;
                            case 55: return 863;
                            case 60: return 738;
                            case 65: return 614;
                            case 70: return 545;
                            case 75: return 440;
                            case 80: return 368;
                            case 85: return 325;
                            case 90: return 281;
                            case 95: return 240;
                            case 100: return 206;
                            case 105: return 187;
                            case 110: return 165;
                            case 115: return 142;
                            case 120: return 137;
                            default: return 0;
                        }
                    }else if(mode.equals("Change")){
                        // Reverse table for stored values from 300 to 4710, yielding keys 120 down
                        // to -20; e.g. 1711 yields 50.
                        if(up) {
                            switch (tem) {
                                case 300:return 120;
                                case 338:return 115;
                                case 374:return 110;
                                case 421:return 105;
                                case 475:return 100;
                                case 544:return 95;
                                case 610:return 90;
                                case 690:return 85;
                                case 785:return 80;
                                case 910:return 75;
                                case 1020:return 70;
                                case 1168:return 65;
                                case 1323:return 60;
                                case 1512:return 55;
                                case 1711:return 50;
                                case 1941:return 45;
                                case 2195:return 40;
                                case 2440:return 35;
                                case 2701:return 30;
                                case 2940:return 25;
                                case 3188:return 20;
                                case 3486:return 15;
                                case 3730:return 10;
                                case 3920:return 5;
                                case 4320:return -5;
                                case 4490:return -10;
                                case 4610:return -15;
                                case 4710:return -20;
                                default:return 0;
                            }
                        }else{
                            // Forward table; key 0 returns 4140 and the negative keys, listed
                            // after 120, still match normally.
                            switch (tem){
                                case 5: return 3920;
                                case 10: return 3730;
                                case 15: return 3486;
                                case 20: return 3188;
                                case 25: return 2940;
                                case 30: return 2701;
                                case 35: return 2440;
                                case 40: return 2195;
                                case 45: return 1941;
                                case 50: return 1711;
                                case 55: return 1512;
                                case 60: return 1323;
                                case 65: return 1168;
                                case 70: return 1020;
                                case 75: return 910;
                                case 80: return 785;
                                case 85: return 690;
                                case 90: return 610;
                                case 95: return 544;
                                case 100: return 475;
                                case 105: return 421;
                                case 110: return 374;
                                case 115: return 338;
                                case 120: return 300;
                                case -10: return 4490;
                                case -15: return 4610;
                                case -20: return 4710;
                                case 0: return 4140;
                                case -5: return 4320;
                                default: return 0;
                            }
                        }
                    }else{
                        return 0;
                    }
                }else{
                    return 0;
                }
            // Any Model outside the five case labels, including one that differs only in letter
            // case, returns 0.
            default: return 0;
        }
    }


    /**
     * Produces three display strings and a hint, then hands them to getString exactly once before
     * returning, on the calling thread. isCheckWhiteLed chooses between a one-sided band with a
     * resource hint and a ±10% band with a hint built from stock resistor values. Every path
     * reaches the final callback, so even a value with no hint yields a call with an empty note.
     * activity is used only in the white-LED branch, and getString must be non-null because it is
     * always called.
     */
    public static void showText(Activity activity, float TxtR, boolean isCheckWhiteLed, GetStringOptionLed getString) {
        // Logs the raw input at error priority on every call, before any branch runs.
        Log.e("TAG", "TxtR: "+TxtR );
        // All working strings start empty; any that a branch leaves unset reach the note text or
        // convertOhm as "", and convertOhm passes "" through unchanged. s1 and count2 hold piece
        // counts as text; ohm1, ohm2 and ohm3 hold value texts that may end in K.
        String s1 = "";
        String ohm1 = "";
        String ohm2 = "";
        String ohm3 = "";
        String count2 = "";
        String threeParallel = "";
        // pcs selects the sentence shape built later. Empty gives the single-kind wording; ssvn
        // gives the parallel wording; ntvn the series wording; ssnt the parallel-then-series
        // wording; any other code leaves the note empty. threeParallel, when non-empty, switches
        // ssvn to the three-value wording.
        String pcs = "";
        String note = "";
        String s = "";
        String str1 = "";
        String str2 = "";
        // The white-LED path gets a band from TxtR up to twice TxtR and a hint from string
        // resources; the other path gets a ±10% band and a hint assembled from the range tables.
        if (isCheckWhiteLed) {
            // TxtR plus TxtR × 1.0 is twice TxtR, so 0.5 gives a maximum of 1.0 while the minimum
            // stays at 0.5.
            float in_str_max = TxtR + (TxtR * (float) 1.0);
            float in_str_min = TxtR;
            // Values of 1000 or more are shown in kilo-ohms with one decimal, smaller ones in
            // ohms, e.g. 1500 gives "1.5KΩ" and 999 gives "999.0Ω". %3.1f only sets a minimum
            // width of 3. String.format uses the default locale, so the decimal mark may be a
            // comma; the comma is swapped for a dot when str1 and str2 are passed on.
            if (in_str_max >= 1000){
                str1 = String.format("%3.1fKΩ", in_str_max / 1000);
            } else {
                str1 = String.format("%3.1fΩ", in_str_max);
            }
            if (in_str_min >= 1000){
                str2 = String.format("%3.1fKΩ", in_str_min / 1000);
            } else {
                str2 = String.format("%3.1fΩ", in_str_min);
            }
            // The value itself keeps two decimals, e.g. 0.5 gives "0.50Ω" and 2000 gives "2.00KΩ".
            if (TxtR >= 1000){
                s = String.format("%3.2fKΩ", TxtR / 1000);
            } else {
                s = String.format("%3.2fΩ", TxtR);
            }

            // Rounds TxtR to one decimal by formatting it and parsing it back. The comma is
            // replaced first because a locale with a comma decimal mark would produce text such as
            // "0,3", which Float.valueOf rejects with NumberFormatException. For example, 0.34
            // becomes "0.3" and then 0.3.
            float TxtR_2 = Float.valueOf(String.format("%3.1f", TxtR).replace(",", "."));
            // These logs trace the rounded value and both band strings at error priority.
            Log.e("TAG", "TxtR 2: "+TxtR_2 );
            Log.e("TAG", "TxtR strMaxR: "+ str1);
            Log.e("TAG", "TxtR strMinR: "+ str2);

            // Lowering the value by 0.01 keeps a value that rounds exactly to a band edge inside
            // the lower band. The float 0.3 is slightly larger than the double 0.3 it is compared
            // against, so without the offset 0.3 would fail "<= 0.3" and land one band higher.
            // With it, 0.3 becomes 0.29 and falls in (0.2, 0.3], giving resistor82.
            TxtR_2 = (float) (TxtR_2 - 0.01);
            // Bands are half-open, lower edge excluded and upper edge included, in tenths up to 2
            // and in whole ohms from 2 to 10. A value at or below 0, or above 10 after rounding
            // and offset, matches no band and leaves note empty.
            if (TxtR_2 > 0 && TxtR_2 <= 0.1) {
                note = activity.getString(R.string.resistor80);
            } else if(TxtR_2 > 0.1 && TxtR_2 <= 0.2){
                note = activity.getString(R.string.resistor81);
            } else if(TxtR_2 > 0.2 && TxtR_2 <= 0.3){
                note = activity.getString(R.string.resistor82);
            } else if(TxtR_2 > 0.3 && TxtR_2 <= 0.4){
                note = activity.getString(R.string.resistor83);
            } else if(TxtR_2 > 0.4 && TxtR_2 <= 0.5){
                note = activity.getString(R.string.resistor83);
            } else if(TxtR_2 > 0.5 && TxtR_2 <= 0.6){
                note = activity.getString(R.string.resistor84);
            } else if(TxtR_2 > 0.6 && TxtR_2 <= 0.7){
                note = activity.getString(R.string.resistor85);
            } else if(TxtR_2 > 0.7 && TxtR_2 <= 0.8){
                note = activity.getString(R.string.resistor86);
            } else if(TxtR_2 > 0.8 && TxtR_2 <= 0.9){
                note = activity.getString(R.string.resistor87);
            } else if(TxtR_2 > 0.9 && TxtR_2 <= 1){
                note = activity.getString(R.string.resistor87);
            } else if(TxtR_2 > 1 && TxtR_2 <= 1.1){
                note = activity.getString(R.string.resistor88);
            } else if(TxtR_2 > 1.1 && TxtR_2 <= 1.2){
                note = activity.getString(R.string.resistor89);
            } else if(TxtR_2 > 1.2 && TxtR_2 <= 1.3){
                note = activity.getString(R.string.resistor90);
            } else if(TxtR_2 > 1.3 && TxtR_2 <= 1.4){
                note = activity.getString(R.string.resistor91);
            } else if(TxtR_2 > 1.4 && TxtR_2 <= 1.5){
                note = activity.getString(R.string.resistor92);
            } else if(TxtR_2 > 1.5 && TxtR_2 <= 1.6){
                note = activity.getString(R.string.resistor93);
            } else if(TxtR_2 > 1.6 && TxtR_2 <= 1.7){
                note = activity.getString(R.string.resistor94);
            } else if(TxtR_2 > 1.7 && TxtR_2 <= 1.8){
                note = activity.getString(R.string.resistor95);
            } else if(TxtR_2 > 1.8 && TxtR_2 <= 1.9){
                note = activity.getString(R.string.resistor95);
            } else if(TxtR_2 > 1.9 && TxtR_2 <= 2){
                note = activity.getString(R.string.resistor95);
            } else if(TxtR_2 > 2 && TxtR_2 <= 3){
                // From here the bands are one ohm wide, e.g. 2.5 rounds to 2.5, drops to 2.49 and
                // falls in (2, 3], giving resistor96.
                note = activity.getString(R.string.resistor96);
            } else if(TxtR_2 > 3 && TxtR_2 <= 4){
                note = activity.getString(R.string.resistor97);
            } else if(TxtR_2 > 4 && TxtR_2 <= 5){
                note = activity.getString(R.string.resistor98);
            } else if(TxtR_2 > 5 && TxtR_2 <= 6){
                note = activity.getString(R.string.resistor99);
            } else if(TxtR_2 > 6 && TxtR_2 <= 7){
                note = activity.getString(R.string.resistor100);
            } else if(TxtR_2 > 7 && TxtR_2 <= 8){
                note = activity.getString(R.string.resistor101);
            } else if(TxtR_2 > 8 && TxtR_2 <= 9){
                note = activity.getString(R.string.resistor102);
            } else if(TxtR_2 > 9 && TxtR_2 <= 10){
                note = activity.getString(R.string.resistor103);
            }
            // The white-LED path always sends 0.5 and 1 as the two values, whatever TxtR is;
            // neither text has a K, so convertOhm returns them as they are. The localized note
            // assembly below belongs to the other branch only, so here note keeps the resource
            // text.
            ohm1 = "0.5";
            ohm2 = "1";

        } else {

            // Band of ±10%, computed in double and narrowed to float, e.g. TxtR 100 gives 110.0
            // and 90.0, shown as "110.0Ω" and "90.0Ω".
            float in_str_max = (float) (TxtR + (TxtR * 0.1));
            float in_str_min = (float) (TxtR - (TxtR * 0.1));
            if (in_str_max >= 1000){
                str1 = String.format("%3.1fKΩ", in_str_max / 1000);
            } else {
                str1 = String.format("%3.1fΩ", in_str_max);
            }
            if (in_str_min >= 1000){
                str2 = String.format("%3.1fKΩ", in_str_min / 1000);
            } else {
                str2 = String.format("%3.1fΩ", in_str_min);
            }

            // Same two-decimal text as in the white-LED branch, e.g. 1200 gives "1.20KΩ".
            if (TxtR >= 1000){
                s = String.format("%3.2fKΩ", TxtR / 1000);
            } else {
                s = String.format("%3.2fΩ", TxtR);
            }
            // Below 2600 the ranges are compared on the raw value in ohms; from 2600 up the value
            // is first reduced to a kilo-ohm figure. Within each ladder the tests run in order and
            // the first range that holds the value wins, so a shared edge belongs to the earlier
            // range.
            if (TxtR < 2600) {
                if (TxtR <= 0.6 && TxtR > 0) {
                    // Two 1 Ω in parallel give 0.5 Ω, which covers values up to 0.6; the ssvn code
                    // selects the parallel wording.
                    s1 = "2";
                    ohm1 = "1";
                    pcs = "ssvn";
                } else if (TxtR < 1.2 && TxtR > 0.6) {
                    // A single 1 Ω; pcs stays empty, so the note says to use 1 resistor 1Ω without
                    // naming a connection.
                    s1 = "1";
                    ohm1 = "1";
                } else if (TxtR >= 1.2 && TxtR <= 1.8) {
                    // Three 4.7 Ω in parallel give about 1.57 Ω, inside [1.2, 1.8].
                    s1 = "3";
                    ohm1 = "4.7";
                    pcs = "ssvn";
                } else if (TxtR > 1.8 && TxtR <= 2.2) {
                    // Two 1 Ω in series give 2 Ω; ntvn selects the series wording.
                    s1 = "2";
                    ohm1 = "1";
                    pcs = "ntvn";
                } else if (TxtR > 2.2 && TxtR <= 2.6) {
                    // Two 4.7 Ω in parallel give 2.35 Ω, inside (2.2, 2.6].
                    s1 = "2";
                    ohm1 = "4.7";
                    pcs = "ssvn";
                } else if (TxtR > 2.6 && TxtR <= 3.1) {
                    // Three 1 Ω in series give 3 Ω.
                    s1 = "3";
                    ohm1 = "1";
                    pcs = "ntvn";
                } else if (TxtR > 3.2 && TxtR <= 3.5) {
                    // Three 10 Ω in parallel give about 3.33 Ω, inside (3.2, 3.5].
                    s1 = "3";
                    ohm1 = "10";
                    pcs = "ssvn";
                } else if (TxtR > 3.5 && TxtR <= 4.3) {
                    // A 22 Ω and a 4.7 Ω in parallel give about 3.87 Ω. Since ohm2 is set, the
                    // two-kind parallel wording is used.
                    s1 = "1";
                    ohm1 = "22";
                    count2 = "1";
                    ohm2 = "4.7";
                    pcs = "ssvn";
                } else if (TxtR > 4.3 && TxtR <= 4.9) {
                    s1 = "1";
                    ohm1 = "4.7";
                } else if (TxtR > 4.9 && TxtR <= 5.4) {
                    s1 = "2";
                    // Two 10 Ω in parallel give 5 Ω, inside (4.9, 5.4].
                    ohm1 = "10";
                    pcs = "ssvn";
                } else if (TxtR > 5.4 && TxtR <= 5.9) {
                    s1 = "1";
                    ohm1 = "4.7";
                    count2 = "1";
                    ohm2 = "1";
                    pcs = "ntvn";
                } else if (TxtR > 5.9 && TxtR <= 6.3) {
                    // The only range that sets ssnt. Two 10 Ω in parallel give 5 Ω, and one 1 Ω in
                    // series brings it to 6 Ω. For TxtR 6.0 the English note reads "Hint: use 2
                    // resistor 10Ω are connected in parallel then are series with 1 resistor 1Ω".
                    s1 = "2";
                    ohm1 = "10";
                    count2 = "1";
                    ohm2 = "1";
                    pcs = "ssnt";
                } else if (TxtR > 6.3 && TxtR <= 6.8) {
                    // A 4.7 Ω in series with two 1 Ω gives 6.7 Ω, inside (6.3, 6.8].
                    s1 = "1";
                    ohm1 = "4.7";
                    count2 = "2";
                    ohm2 = "1";
                    pcs = "ntvn";
                } else if (TxtR > 6.8 && TxtR <= 7.2) {
                    s1 = "1";
                    // A 10 Ω and a 22 Ω in parallel give about 6.88 Ω, inside (6.8, 7.2].
                    ohm1 = "10";
                    count2 = "1";
                    ohm2 = "22";
                    pcs = "ssvn";
                } else if (TxtR > 7.2 && TxtR <= 7.6) {
                    s1 = "3";
                    // Three 22 Ω in parallel give about 7.33 Ω.
                    ohm1 = "22";
                    pcs = "ssvn";
                } else if (TxtR > 7.6 && TxtR < 7.9) {
                    // Two 75 Ω and one 10 Ω, all in parallel under the two-kind wording, give
                    // about 7.89 Ω, inside (7.6, 7.9).
                    s1 = "2";
                    ohm1 = "75";
                    count2 = "1";
                    ohm2 = "10";
                    pcs = "ssvn";
                } else if (TxtR >= 7.9 && TxtR < 8.1) {
                    // A 10 Ω and a 39 Ω in parallel give about 7.96 Ω.
                    s1 = "1";
                    ohm1 = "10";
                    count2 = "1";
                    ohm2 = "39";
                    pcs = "ssvn";
                } else if (TxtR >= 8.1 && TxtR < 8.6) {
                    s1 = "1";
                    // A 10 Ω and a 47 Ω in parallel give about 8.25 Ω.
                    ohm1 = "10";
                    count2 = "1";
                    ohm2 = "47";
                    pcs = "ssvn";
                } else if (TxtR >= 8.6 && TxtR <= 8.9) {
                    s1 = "1";
                    ohm1 = "10";
                    count2 = "1";
                    ohm2 = "68";
                    pcs = "ssvn";
                } else if (TxtR > 8.9 && TxtR < 9.9) {
                    s1 = "2";
                    // Two 4.7 Ω in series give 9.4 Ω, inside (8.9, 9.9).
                    ohm1 = "4.7";
                    pcs = "ntvn";
                } else if (TxtR >= 9.9 && TxtR <= 10.5) {
                    // A single 10 Ω for values from 9.9 to 10.5 inclusive.
                    s1 = "1";
                    ohm1 = "10";
                } else if (TxtR > 10.5 && TxtR <= 11.5) {
                    s1 = "2";
                    // Two 22 Ω in parallel give 11 Ω.
                    ohm1 = "22";
                    pcs = "ssvn";
                } else if (TxtR > 11.5 && TxtR <= 12.5) {
                    s1 = "1";
                    // A 10 Ω plus two 1 Ω in series give 12 Ω.
                    ohm1 = "10";
                    count2 = "2";
                    ohm2 = "1";
                    pcs = "ntvn";
                } else if (TxtR > 12.5 && TxtR < 13.5) {
                    s1 = "1";
                    ohm1 = "10";
                    count2 = "3";
                    ohm2 = "1";
                    pcs = "ntvn";
                } else if (TxtR >= 13.5 && TxtR < 14.5) {
                    // three resistors in parallel
                    s1 = "1";
                    ohm1 = "22";
                    count2 = "1";
                    ohm2 = "47";
                    ohm3 = "220";
                    // The only range that sets threeParallel; together with ssvn it selects the
                    // three-value wording, which names ohm1, ohm2 and ohm3 without counts. 22 Ω,
                    // 47 Ω and 220 Ω in parallel give about 14.03 Ω, inside [13.5, 14.5).
                    threeParallel = "1";
                    pcs = "ssvn";
                } else if (TxtR >= 14.5 && TxtR < 15.0) {
                    s1 = "1";
                    ohm1 = "10";
                    count2 = "1";
                    ohm2 = "4.7";
                    pcs = "ntvn";
                } else if (TxtR >= 15.0 && TxtR < 17.0) {
                    // A 22 Ω and a 68 Ω in parallel give about 16.6 Ω.
                    s1 = "1";
                    ohm1 = "22";
                    count2 = "1";
                    ohm2 = "68";
                    pcs = "ssvn";
                } else if (TxtR >= 17.0 && TxtR < 18.1) {
                    s1 = "2";
                    ohm1 = "47";
                    count2 = "1";
                    ohm2 = "68";
                    pcs = "ssvn";
                } else if (TxtR >= 18.1 && TxtR < 19.0) {
                    s1 = "2";
                    ohm1 = "39";
                    count2 = "1";
                    ohm2 = "330";
                    pcs = "ssvn";
                } else if (TxtR >= 19.0 && TxtR < 19.7) {
                    s1 = "2";
                    ohm1 = "39";
                    pcs = "ssvn";
                } else if (TxtR >= 19.7 && TxtR < 21.0) {
                    s1 = "2";
                    ohm1 = "10";
                    pcs = "ntvn";
                } else if (TxtR >= 21.0 && TxtR <= 21.6) {
                    s1 = "1";
                    ohm1 = "39";
                    count2 = "1";
                    ohm2 = "47";
                    pcs = "ssvn";
                } else if (TxtR > 21.6 && TxtR < 23.0) {
                    s1 = "1";
                    // A single 22 Ω for (21.6, 23).
                    ohm1 = "22";
                } else if (TxtR >= 23.0 && TxtR < 24.5) {
                    s1 = "2";
                    // Two 47 Ω in parallel give 23.5 Ω.
                    ohm1 = "47";
                    pcs = "ssvn";
                } else if (TxtR >= 24.5 && TxtR < 25.4) {
                    s1 = "1";
                    ohm1 = "39";
                    count2 = "1";
                    ohm2 = "68";
                    pcs = "ssvn";
                } else if (TxtR >= 25.4 && TxtR < 26.0) {
                    s1 = "1";
                    ohm1 = "39";
                    count2 = "1";
                    ohm2 = "75";
                    pcs = "ssvn";
                } else if (TxtR >= 26.0 && TxtR < 27.0) {
                    s1 = "1";
                    ohm1 = "22";
                    count2 = "1";
                    ohm2 = "4.7";
                    pcs = "ntvn";
                } else if (TxtR >= 27.0 && TxtR < 29.0) {
                    s1 = "1";
                    ohm1 = "47";
                    count2 = "1";
                    ohm2 = "68";
                    pcs = "ssvn";
                } else if (TxtR >= 29.0 && TxtR < 31.0) {
                    // Three 10 Ω in series give 30 Ω.
                    s1 = "3";
                    ohm1 = "10";
                    pcs = "ntvn";
                } else if (TxtR >= 31.0 && TxtR < 33.0) {
                    s1 = "1";
                    ohm1 = "22";
                    count2 = "1";
                    ohm2 = "10";
                    pcs = "ntvn";
                } else if (TxtR >= 33.0 && TxtR < 35.0) {
                    s1 = "2";
                    ohm1 = "68";
                    pcs = "ssvn";
                } else if (TxtR >= 35.0 && TxtR < 37.0) {
                    s1 = "1";
                    ohm1 = "75";
                    count2 = "1";
                    ohm2 = "68";
                    pcs = "ssvn";
                } else if (TxtR >= 37.0 && TxtR < 38.5) {
                    s1 = "2";
                    ohm1 = "75";
                    pcs = "ssvn";
                } else if (TxtR >= 38.5 && TxtR < 40.0) {
                    s1 = "1";
                    ohm1 = "47";
                    count2 = "1";
                    ohm2 = "220";
                    pcs = "ssvn";
                } else if (TxtR >= 40.0 && TxtR < 42.0) {
                    s1 = "1";
                    ohm1 = "47";
                    count2 = "1";
                    ohm2 = "330";
                    pcs = "ssvn";
                } else if (TxtR >= 42.0 && TxtR < 43.5) {
                    s1 = "1";
                    ohm1 = "47";
                    count2 = "1";
                    ohm2 = "470";
                    pcs = "ssvn";
                } else if (TxtR >= 43.5 && TxtR < 46.0) {
                    s1 = "1";
                    ohm1 = "47";
                    count2 = "1";
                    ohm2 = "680";
                    pcs = "ssvn";
                } else if (TxtR >= 46.0 && TxtR < 48.5) {
                    s1 = "1";
                    ohm1 = "47";
                } else if (TxtR >= 48.5 && TxtR < 55.0) {
                    // Two 100 Ω in parallel give 50 Ω; for TxtR 50 the English note reads "Hint:
                    // use 2 resistor 100Ω are connected in parallel".
                    s1 = "2";
                    ohm1 = "100";
                    pcs = "ssvn";
                } else if (TxtR >= 55.0 && TxtR < 59.0) {
                    s1 = "1";
                    ohm1 = "47";
                    count2 = "1";
                    ohm2 = "10";
                    pcs = "ntvn";
                } else if (TxtR >= 59.0 && TxtR < 65.0) {
                    s1 = "2";
                    // Two 120 Ω in parallel give 60 Ω.
                    ohm1 = "120";
                    pcs = "ssvn";
                } else if (TxtR >= 65.0 && TxtR < 72.0) {
                    s1 = "1";
                    ohm1 = "68";
                } else if (TxtR >= 72.0 && TxtR < 74.0) {
                    s1 = "1";
                    ohm1 = "75";
                    count2 = "1";
                    ohm2 = "1800";
                    pcs = "ssvn";
                } else if (TxtR >= 74.0 && TxtR < 77.0) {
                    s1 = "1";
                    ohm1 = "75";
                } else if (TxtR >= 77.0 && TxtR < 80.0) {
                    s1 = "1";
                    ohm1 = "120";
                    count2 = "1";
                    ohm2 = "220";
                    pcs = "ssvn";
                } else if (TxtR >= 80.0 && TxtR < 85.0) {
                    s1 = "1";
                    ohm1 = "100";
                    count2 = "1";
                    ohm2 = "470";
                    pcs = "ssvn";
                } else if (TxtR >= 85.0 && TxtR < 91.0) {
                    s1 = "1";
                    ohm1 = "100";
                    count2 = "1";
                    ohm2 = "680";
                    pcs = "ssvn";
                } else if (TxtR >= 91.0 && TxtR < 94.0) {
                    s1 = "1";
                    ohm1 = "100";
                    count2 = "1";
                    ohm2 = "1500";
                    pcs = "ssvn";
                } else if (TxtR >= 94.0 && TxtR < 97.0) {
                    s1 = "1";
                    ohm1 = "120";
                    count2 = "1";
                    ohm2 = "470";
                    pcs = "ssvn";
                } else if (TxtR >= 97.0 && TxtR <= 105.0) {
                    // A single 100 Ω; the upper edge is inclusive, so exactly 105.0 lands here and
                    // never reaches the next range, which also starts at 105.0. For TxtR 100 the
                    // band is 90–110 Ω and the English note is "Hint: use 1 resistor 100Ω".
                    s1 = "1";
                    ohm1 = "100";
                } else if (TxtR >= 105.0 && TxtR <= 106.0) {
                    // This and the next range pick the same pair: 120 Ω and 1000 Ω in parallel
                    // give about 107.1 Ω.
                    s1 = "1";
                    ohm1 = "120";
                    count2 = "1";
                    ohm2 = "1000";
                    pcs = "ssvn";
                } else if (TxtR >= 106.0 && TxtR < 108.0) {
                    s1 = "1";
                    ohm1 = "120";
                    count2 = "1";
                    ohm2 = "1000";
                    pcs = "ssvn";
                } else if (TxtR >= 108.0 && TxtR < 113.0) {
                    s1 = "2";
                    // Two 220 Ω in parallel give 110 Ω.
                    ohm1 = "220";
                    pcs = "ssvn";
                } else if (TxtR >= 113.0 && TxtR < 118.0) {
                    s1 = "1";
                    ohm1 = "150";
                    count2 = "1";
                    ohm2 = "470";
                    pcs = "ssvn";
                } else if (TxtR > 118.0 && TxtR < 122.0) {
                    s1 = "1";
                    ohm1 = "120";
                } else if (TxtR > 122.0 && TxtR < 125.0) {
                    s1 = "1";
                    ohm1 = "150";
                    count2 = "1";
                    ohm2 = "680";
                    pcs = "ssvn";
                } else if (TxtR >= 125.0 && TxtR < 136.0) {
                    // A 120 Ω and a 10 Ω in series give 130 Ω.
                    s1 = "1";
                    ohm1 = "120";
                    count2 = "1";
                    ohm2 = "10";
                    pcs = "ntvn";
                } else if (TxtR >= 136.0 && TxtR < 145.0) {
                    s1 = "1";
                    ohm1 = "100";
                    count2 = "1";
                    ohm2 = "39";
                    pcs = "ntvn";
                } else if (TxtR >= 145.0 && TxtR <= 155.0) {
                    s1 = "1";
                    ohm1 = "150";
                    // Only ohm1 is set, so the series wording without a second kind is used: one
                    // 150 Ω.
                    pcs = "ntvn";
                } else if (TxtR > 155.0 && TxtR < 165.0) {
                    s1 = "1";
                    ohm1 = "150";
                    count2 = "1";
                    ohm2 = "10";
                    pcs = "ntvn";
                } else if (TxtR > 165.0 && TxtR < 170.0) {
                    s1 = "1";
                    ohm1 = "220";
                    count2 = "1";
                    ohm2 = "680";
                    pcs = "ssvn";
                } else if (TxtR >= 170.0 && TxtR < 186.0) {
                    s1 = "1";
                    ohm1 = "100";
                    count2 = "1";
                    ohm2 = "75";
                    pcs = "ntvn";
                } else if (TxtR >= 186.0 && TxtR < 190.0) {
                    s1 = "1";
                    ohm1 = "150";
                    count2 = "1";
                    ohm2 = "39";
                    pcs = "ntvn";
                } else if (TxtR >= 190.0 && TxtR < 200.0) {
                    s1 = "1";
                    ohm1 = "330";
                    count2 = "1";
                    ohm2 = "470";
                    pcs = "ssvn";
                } else if (TxtR >= 200.0 && TxtR < 210.0) {
                    // Two 100 Ω in series give 200 Ω.
                    s1 = "2";
                    ohm1 = "100";
                    pcs = "ntvn";
                } else if (TxtR >= 210.0 && TxtR < 230.0) {
                    s1 = "1";
                    ohm1 = "220";
                } else if (TxtR >= 230.0 && TxtR < 240.0) {
                    s1 = "1";
                    ohm1 = "220";
                    count2 = "1";
                    ohm2 = "10";
                    pcs = "ntvn";
                } else if (TxtR >= 240.0 && TxtR < 260.0) {
                    s1 = "1";
                    ohm1 = "220";
                    count2 = "1";
                    ohm2 = "22";
                    pcs = "ntvn";
                } else if (TxtR >= 260.0 && TxtR < 275.0) {
                    s1 = "1";
                    ohm1 = "220";
                    count2 = "1";
                    ohm2 = "47";
                    pcs = "ntvn";
                } else if (TxtR >= 275.0 && TxtR < 290.0) {
                    s1 = "1";
                    ohm1 = "220";
                    count2 = "1";
                    ohm2 = "68";
                    pcs = "ntvn";
                } else if (TxtR >= 290.0 && TxtR < 310.0) {
                    s1 = "2";
                    // Two 150 Ω in series give 300 Ω.
                    ohm1 = "150";
                    pcs = "ntvn";
                } else if (TxtR >= 310.0 && TxtR < 335.0) {
                    s1 = "1";
                    ohm1 = "220";
                    count2 = "1";
                    ohm2 = "100";
                    pcs = "ntvn";
                } else if (TxtR >= 335.0 && TxtR < 350.0) {
                    s1 = "2";
                    ohm1 = "680";
                    pcs = "ssvn";
                } else if (TxtR >= 350.0 && TxtR < 370.0) {
                    // Three 120 Ω in series give 360 Ω.
                    s1 = "3";
                    ohm1 = "120";
                    pcs = "ntvn";
                } else if (TxtR >= 370.0 && TxtR < 390.0) {
                    s1 = "1";
                    ohm1 = "330";
                    count2 = "1";
                    ohm2 = "47";
                    pcs = "ntvn";
                } else if (TxtR >= 390.0 && TxtR < 410.0) {
                    s1 = "1";
                    ohm1 = "680";
                    count2 = "1";
                    // Value texts start carrying a K suffix here. The note shows them as written
                    // ("1KΩ"), while convertOhm turns them into "1000.0" for the callback.
                    ohm2 = "1K";
                    pcs = "ssvn";
                } else if (TxtR >= 410.0 && TxtR < 425.0) {
                    s1 = "2";
                    ohm1 = "150";
                    count2 = "1";
                    ohm2 = "120";
                    pcs = "ntvn";
                } else if (TxtR >= 425.0 && TxtR < 435.0) {
                    s1 = "1";
                    ohm1 = "330";
                    count2 = "1";
                    ohm2 = "100";
                    pcs = "ntvn";
                } else if (TxtR >= 435.0 && TxtR < 455.0) {
                    s1 = "2";
                    // Two 220 Ω in series give 440 Ω.
                    ohm1 = "220";
                    pcs = "ntvn";
                } else if (TxtR >= 455.0 && TxtR < 465.0) {
                    s1 = "1";
                    ohm1 = "330";
                    count2 = "1";
                    ohm2 = "120";
                    pcs = "ntvn";
                } else if (TxtR >= 465.0 && TxtR < 480.0) {
                    s1 = "1";
                    ohm1 = "470";
                } else if (TxtR >= 480.0 && TxtR < 490.0) {
                    s1 = "1";
                    ohm1 = "470";
                    count2 = "1";
                    ohm2 = "22";
                    pcs = "ntvn";
                } else if (TxtR >= 490.0 && TxtR < 508.0) {
                    // Two 1 kΩ in parallel give 500 Ω.
                    s1 = "2";
                    ohm1 = "1K";
                    pcs = "ssvn";
                } else if (TxtR >= 508.0 && TxtR < 515.0) {
                    s1 = "1";
                    ohm1 = "470";
                    count2 = "1";
                    ohm2 = "39";
                    pcs = "ntvn";
                } else if (TxtR >= 515.0 && TxtR < 527.0) {
                    s1 = "1";
                    ohm1 = "470";
                    count2 = "1";
                    ohm2 = "47";
                    pcs = "ntvn";
                } else if (TxtR >= 527.0 && TxtR < 540.0) {
                    s1 = "1";
                    ohm1 = "470";
                    count2 = "1";
                    ohm2 = "68";
                    pcs = "ntvn";
                } else if (TxtR >= 540.0 && TxtR < 560.0) {
                    s1 = "1";
                    ohm1 = "220";
                    count2 = "1";
                    ohm2 = "330";
                    pcs = "ntvn";
                } else if (TxtR >= 560.0 && TxtR < 580.0) {
                    s1 = "1";
                    ohm1 = "470";
                    count2 = "1";
                    ohm2 = "100";
                    pcs = "ntvn";
                } else if (TxtR >= 580.0 && TxtR < 600.0) {
                    s1 = "1";
                    ohm1 = "470";
                    count2 = "1";
                    ohm2 = "120";
                    pcs = "ntvn";
                } else if (TxtR >= 600.0 && TxtR < 620.0) {
                    s1 = "1";
                    ohm1 = "1K";
                    count2 = "1";
                    ohm2 = "1.5K";
                    pcs = "ssvn";
                } else if (TxtR >= 620.0 && TxtR < 640.0) {
                    s1 = "1";
                    ohm1 = "470";
                    count2 = "1";
                    ohm2 = "150";
                    pcs = "ntvn";
                } else if (TxtR >= 640.0 && TxtR < 670.0) {
                    s1 = "3";
                    // Three 220 Ω in series give 660 Ω.
                    ohm1 = "220";
                    pcs = "ntvn";
                } else if (TxtR >= 670.0 && TxtR < 690.0) {
                    s1 = "1";
                    ohm1 = "680";
                    pcs = "ntvn";
                } else if (TxtR >= 690.0 && TxtR < 710.0) {
                    s1 = "1";
                    ohm1 = "680";
                    count2 = "1";
                    ohm2 = "22";
                    pcs = "ntvn";
                } else if (TxtR >= 710.0 && TxtR < 740.0) {
                    s1 = "3";
                    ohm1 = "2.2K";
                    pcs = "ssvn";
                } else if (TxtR >= 740.0 && TxtR <= 760.0) {
                    s1 = "2";
                    ohm1 = "1.5K";
                    pcs = "ssvn";
                } else if (TxtR > 760.0 && TxtR < 770.0) {
                    s1 = "1";
                    ohm1 = "680";
                    count2 = "1";
                    ohm2 = "75";
                    pcs = "ntvn";
                } else if (TxtR >= 770.0 && TxtR < 790.0) {
                    s1 = "1";
                    ohm1 = "680";
                    count2 = "1";
                    ohm2 = "100";
                    pcs = "ntvn";
                } else if (TxtR >= 790.0 && TxtR < 815.0) {
                    s1 = "1";
                    ohm1 = "680";
                    count2 = "1";
                    ohm2 = "120";
                    pcs = "ntvn";
                } else if (TxtR >= 815.0 && TxtR < 840.0) {
                    s1 = "1";
                    ohm1 = "680";
                    count2 = "1";
                    ohm2 = "150";
                    pcs = "ntvn";
                } else if (TxtR >= 840.0 && TxtR < 860.0) {
                    s1 = "1";
                    ohm1 = "1K";
                    count2 = "1";
                    ohm2 = "5.6K";
                    pcs = "ssvn";
                } else if (TxtR >= 860.0 && TxtR < 890.0) {
                    s1 = "1";
                    ohm1 = "1K";
                    count2 = "1";
                    ohm2 = "10K";
                    pcs = "ssvn";
                } else if (TxtR >= 890.0 && TxtR < 920.0) {
                    s1 = "2";
                    ohm1 = "1.8K";
                    pcs = "ssvn";
                } else if (TxtR >= 920.0 && TxtR < 950.0) {
                    s1 = "2";
                    ohm1 = "470";
                    pcs = "ntvn";
                } else if (TxtR >= 950.0 && TxtR < 1050.0) {
                    // A single 1 kΩ covers 950 to just under 1050 Ω.
                    s1 = "1";
                    ohm1 = "1K";
                } else if (TxtR >= 1050.0 && TxtR < 1150.0) {
                    s1 = "2";
                    ohm1 = "2.2K";
                    pcs = "ssvn";
                } else if (TxtR >= 1150.0 && TxtR < 1250.0) {
                    // A 1 kΩ and a 220 Ω in series give 1220 Ω. For TxtR 1200 the English note
                    // reads "Hint: use 1 resistor 1KΩ and 1 resistor 220Ω are connected in
                    // series".
                    s1 = "1";
                    ohm1 = "1K";
                    count2 = "1";
                    ohm2 = "220";
                    pcs = "ntvn";
                } else if (TxtR >= 1250.0 && TxtR < 1350.0) {
                    // Three 3.9 kΩ in parallel give 1.3 kΩ.
                    s1 = "3";
                    ohm1 = "3.9K";
                    pcs = "ssvn";
                } else if (TxtR >= 1350.0 && TxtR < 1450.0) {
                    s1 = "1";
                    ohm1 = "3.9K";
                    count2 = "1";
                    ohm2 = "2.2K";
                    pcs = "ssvn";
                } else if (TxtR >= 1450.0 && TxtR < 1480.0) {
                    s1 = "1";
                    ohm1 = "1K";
                    count2 = "1";
                    ohm2 = "470";
                    pcs = "ntvn";
                } else if (TxtR >= 1480.0 && TxtR < 1550.0) {
                    s1 = "1";
                    ohm1 = "1.5K";
                } else if (TxtR >= 1550.0 && TxtR < 1630.0) {
                    s1 = "3";
                    ohm1 = "4.7K";
                    pcs = "ssvn";
                } else if (TxtR >= 1630.0 && TxtR < 1700.0) {
                    s1 = "2";
                    ohm1 = "3.3K";
                    pcs = "ssvn";
                } else if (TxtR >= 1700.0 && TxtR < 1750.0) {
                    s1 = "1";
                    ohm1 = "1.5K";
                    count2 = "1";
                    ohm2 = "220";
                    pcs = "ntvn";
                } else if (TxtR >= 1750.0 && TxtR < 1850.0) {
                    s1 = "1";
                    ohm1 = "1.8K";
                } else if (TxtR >= 1850.0 && TxtR < 1940.0) {
                    s1 = "3";
                    ohm1 = "5.6K";
                    pcs = "ssvn";
                } else if (TxtR >= 1940.0 && TxtR < 2000.0) {
                    s1 = "2";
                    ohm1 = "3.9K";
                    pcs = "ssvn";
                } else if (TxtR >= 2000.0 && TxtR < 2160.0) {
                    s1 = "1";
                    ohm1 = "5.6K";
                    count2 = "1";
                    ohm2 = "3.3K";
                    pcs = "ssvn";
                } else if (TxtR >= 2160.0 && TxtR < 2250.0) {
                    s1 = "1";
                    ohm1 = "2.2K";
                } else if (TxtR >= 2250.0 && TxtR < 2350.0) {
                    // Three 6.8 kΩ in parallel give about 2.27 kΩ.
                    s1 = "3";
                    ohm1 = "6.8K";
                    pcs = "ssvn";
                } else if (TxtR >= 2350.0 && TxtR < 2450.0) {
                    s1 = "2";
                    ohm1 = "4.7K";
                    pcs = "ssvn";
                } else if (TxtR >= 2450.0 && TxtR < 2500.0) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "3.9K";
                    pcs = "ssvn";
                } else if (TxtR >= 2500.0 && TxtR < 2600.0) {
                    // Last range below 2600: a 2.2 kΩ and a 330 Ω in series give 2530 Ω.
                    s1 = "1";
                    ohm1 = "2.2K";
                    count2 = "1";
                    ohm2 = "330";
                    pcs = "ntvn";
                }
            } else {
                // from 2600 Ω on, the value is taken in kΩ, cut down to a multiple of 0.1 kΩ
                float TxtR_1 = (float) ((TxtR - TxtR % 100) / 1000 + 0.01);
                Log.e("TAG", "TxtR 1: " + TxtR_1);
                // First kilo-ohm band: TxtR 2650 becomes 2.61, and 2.2 kΩ plus 470 Ω in series
                // give 2.67 kΩ.
                if (TxtR_1 >= 2.6 && TxtR_1 < 2.7) {
                    s1 = "1";
                    ohm1 = "2.2K";
                    count2 = "1";
                    ohm2 = "470";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 2.7 && TxtR_1 < 2.8) {
                    // Three 8.2 kΩ in parallel give about 2.73 kΩ; TxtR 2700 becomes 2.71.
                    s1 = "3";
                    ohm1 = "8.2K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 2.8 && TxtR_1 < 2.9) {
                    s1 = "2";
                    ohm1 = "5.6K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 2.9 && TxtR_1 < 3.0) {
                    s1 = "1";
                    ohm1 = "2.2K";
                    count2 = "1";
                    ohm2 = "680";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 3.0 && TxtR_1 < 3.1) {
                    // Two 1.5 kΩ in series give 3 kΩ; TxtR 3000 becomes 3.01.
                    s1 = "2";
                    ohm1 = "1.5K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 3.1 && TxtR_1 < 3.2) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "5.6K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 3.2 && TxtR_1 < 3.3) {
                    s1 = "1";
                    ohm1 = "2.2K";
                    count2 = "1";
                    ohm2 = "1K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 3.3 && TxtR_1 < 3.4) {
                    s1 = "1";
                    // A single 3.3 kΩ for 3300 to 3399 Ω.
                    ohm1 = "3.3K";
                } else if (TxtR_1 >= 3.4 && TxtR_1 < 3.5) {
                    s1 = "2";
                    ohm1 = "6.8K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 3.5 && TxtR_1 < 3.6) {
                    s1 = "1";
                    ohm1 = "3.3K";
                    count2 = "1";
                    ohm2 = "220";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 3.6 && TxtR_1 < 3.7) {
                    s1 = "1";
                    ohm1 = "3.3K";
                    count2 = "1";
                    ohm2 = "330";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 3.7 && TxtR_1 < 3.8) {
                    s1 = "1";
                    ohm1 = "2.2K";
                    count2 = "1";
                    ohm2 = "1.5K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 3.8 && TxtR_1 < 3.9) {
                    s1 = "1";
                    ohm1 = "1.8K";
                    count2 = "2";
                    ohm2 = "1K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 3.9 && TxtR_1 < 4.0) {
                    s1 = "1";
                    ohm1 = "3.9K";
                } else if (TxtR_1 >= 4.0 && TxtR_1 < 4.1) {
                    s1 = "1";
                    ohm1 = "3.9K";
                    count2 = "1";
                    ohm2 = "100";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 4.1 && TxtR_1 < 4.2) {
                    s1 = "2";
                    // Two 8.2 kΩ in parallel give 4.1 kΩ; TxtR 4100 becomes 4.11.
                    ohm1 = "8.2K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 4.2 && TxtR_1 < 4.3) {
                    s1 = "1";
                    ohm1 = "3.9K";
                    count2 = "1";
                    ohm2 = "330";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 4.3 && TxtR_1 < 4.4) {
                    s1 = "1";
                    ohm1 = "1K";
                    count2 = "1";
                    ohm2 = "3.3K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 4.4 && TxtR_1 < 4.5) {
                    s1 = "2";
                    // Two 2.2 kΩ in series give 4.4 kΩ.
                    ohm1 = "2.2K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 4.5 && TxtR_1 < 4.6) {
                    // Three 1.5 kΩ in series give 4.5 kΩ.
                    s1 = "3";
                    ohm1 = "1.5K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 4.6 && TxtR_1 < 4.7) {
                    s1 = "2";
                    ohm1 = "2.2K";
                    count2 = "1";
                    ohm2 = "220";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 4.7 && TxtR_1 < 4.8) {
                    s1 = "1";
                    ohm1 = "4.7K";
                } else if (TxtR_1 >= 4.8 && TxtR_1 < 4.9) {
                    s1 = "1";
                    ohm1 = "4.7K";
                    count2 = "1";
                    ohm2 = "100";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 4.9 && TxtR_1 < 5.0) {
                    s1 = "1";
                    ohm1 = "1K";
                    count2 = "1";
                    ohm2 = "3.9K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 5.0 && TxtR_1 < 5.1) {
                    // Two 10 kΩ in parallel give 5 kΩ; TxtR 5000 becomes 5.01.
                    s1 = "2";
                    ohm1 = "10K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 5.1 && TxtR_1 < 5.2) {
                    s1 = "1";
                    ohm1 = "4.7K";
                    count2 = "1";
                    ohm2 = "330";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 5.2 && TxtR_1 < 5.3) {
                    s1 = "1";
                    ohm1 = "4.7K";
                    count2 = "1";
                    ohm2 = "470";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 5.3 && TxtR_1 < 5.4) {
                    s1 = "1";
                    ohm1 = "3.3K";
                    count2 = "2";
                    ohm2 = "1K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 5.4 && TxtR_1 < 5.5) {
                    s1 = "1";
                    ohm1 = "3.9K";
                    count2 = "1";
                    ohm2 = "1.5K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 5.5 && TxtR_1 < 5.6) {
                    s1 = "1";
                    ohm1 = "3.3K";
                    count2 = "1";
                    ohm2 = "2.2K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 5.6 && TxtR_1 < 5.7) {
                    s1 = "1";
                    ohm1 = "5.6K";
                } else if (TxtR_1 >= 5.7 && TxtR_1 < 5.8) {
                    s1 = "1";
                    ohm1 = "5.6K";
                    count2 = "1";
                    ohm2 = "100";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 5.8 && TxtR_1 < 5.9) {
                    s1 = "1";
                    ohm1 = "5.6K";
                    count2 = "1";
                    ohm2 = "220";
                    pcs = "ntvn";
                } else if ((TxtR_1 >= 5.9 && TxtR_1 < 6.0)
                        || (TxtR_1 >= 6.0 && TxtR_1 < 6.1)
                        || (TxtR_1 >= 6.1 && TxtR_1 < 6.2)) {
                    // Three adjacent sub-ranges are joined, so the whole span from 5.9 to just
                    // under 6.2 takes two 12 kΩ in parallel, which give 6 kΩ.
                    s1 = "2";
                    ohm1 = "12K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 6.2 && TxtR_1 < 6.3) {
                    s1 = "1";
                    ohm1 = "1.5K";
                    count2 = "1";
                    ohm2 = "4.7K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 6.3 && TxtR_1 < 6.4) {
                    s1 = "1";
                    ohm1 = "5.6K";
                    count2 = "1";
                    ohm2 = "680";
                    pcs = "ntvn";
                } else if ((TxtR_1 >= 6.4 && TxtR_1 < 6.5)
                        || (TxtR_1 >= 6.5 && TxtR_1 < 6.6)) {
                    // Two sub-ranges are joined into [6.4, 6.6); 120 kΩ and 6.8 kΩ in parallel
                    // give about 6.44 kΩ.
                    s1 = "1";
                    ohm1 = "120K";
                    count2 = "1";
                    ohm2 = "6.8K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 6.6 && TxtR_1 < 6.7) {
                    s1 = "1";
                    ohm1 = "1K";
                    count2 = "1";
                    ohm2 = "5.6K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 6.7 && TxtR_1 < 6.8) {
                    s1 = "2";
                    ohm1 = "1K";
                    count2 = "1";
                    ohm2 = "4.7K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 6.8 && TxtR_1 < 6.9) {
                    s1 = "1";
                    ohm1 = "6.8K";
                } else if (TxtR_1 >= 6.9 && TxtR_1 < 7.0) {
                    s1 = "1";
                    ohm1 = "4.7K";
                    count2 = "1";
                    ohm2 = "2.2K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 7.0 && TxtR_1 < 7.1) {
                    s1 = "2";
                    ohm1 = "100";
                    count2 = "1";
                    ohm2 = "6.8K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 7.1 && TxtR_1 < 7.2) {
                    s1 = "1";
                    ohm1 = "1.5K";
                    count2 = "1";
                    ohm2 = "5.6K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 7.2 && TxtR_1 < 7.3 || TxtR_1 >= 7.3 && TxtR_1 < 7.4) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "470";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 7.4 && TxtR_1 < 7.5) {
                    s1 = "1";
                    ohm1 = "5.6K";
                    count2 = "1";
                    ohm2 = "1.8K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 7.5 && TxtR_1 < 7.6) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "680";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 7.6 && TxtR_1 < 7.7) {
                    s1 = "2";
                    ohm1 = "1K";
                    count2 = "1";
                    ohm2 = "5.6K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 7.7 && TxtR_1 < 7.8) {
                    s1 = "2";
                    ohm1 = "2.2K";
                    count2 = "1";
                    ohm2 = "3.3K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 7.8 && TxtR_1 < 7.9) {
                    s1 = "2";
                    ohm1 = "3.9K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 7.9 && TxtR_1 < 8.0) {
                    s1 = "1";
                    ohm1 = "180K";
                    count2 = "1";
                    ohm2 = "8.2K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 8.0 && TxtR_1 < 8.1) {
                    s1 = "1";
                    ohm1 = "4.7K";
                    count2 = "1";
                    ohm2 = "3.3K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 8.1 && TxtR_1 < 8.2) {
                    s1 = "1";
                    ohm1 = "3.3K";
                    count2 = "1";
                    ohm2 = "4.7K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 8.2 && TxtR_1 < 8.3) {
                    s1 = "1";
                    ohm1 = "8.2K";
                } else if (TxtR_1 >= 8.3 && TxtR_1 < 8.4) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "1.5K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 8.4 && TxtR_1 < 8.5) {
                    s1 = "1";
                    ohm1 = "8.2K";
                    count2 = "1";
                    ohm2 = "220";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 8.5 && TxtR_1 < 8.6) {
                    s1 = "1";
                    ohm1 = "8.2K";
                    count2 = "1";
                    ohm2 = "330";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 8.6 && TxtR_1 < 8.7) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "1.8K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 8.7 && TxtR_1 < 8.8) {
                    s1 = "1";
                    ohm1 = "8.2K";
                    count2 = "1";
                    ohm2 = "470";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 8.8 && TxtR_1 < 8.9) {
                    s1 = "2";
                    ohm1 = "3.3K";
                    count2 = "1";
                    ohm2 = "2.2K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 8.9 && TxtR_1 < 9.0) {
                    s1 = "1";
                    ohm1 = "5.6K";
                    count2 = "1";
                    ohm2 = "3.3K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 9.0 && TxtR_1 < 9.1) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "2.2K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 9.1 && TxtR_1 < 9.2) {
                    s1 = "10K";
                    ohm1 = "";
                    count2 = "1";
                    ohm2 = "1K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 9.2 && TxtR_1 < 9.3) {
                    s1 = "1";
                    ohm1 = "8.2K";
                    count2 = "1";
                    ohm2 = "1K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 9.3 && TxtR_1 < 9.4) {
                    s1 = "1";
                    ohm1 = "120K";
                    count2 = "1";
                    ohm2 = "10K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 9.4 && TxtR_1 < 9.5) {
                    s1 = "2";
                    // Two 4.7 kΩ in series give 9.4 kΩ; TxtR 9400 becomes 9.41.
                    ohm1 = "4.7K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 9.5 && TxtR_1 < 9.6) {
                    s1 = "1";
                    ohm1 = "180K";
                    count2 = "1";
                    ohm2 = "10K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 9.6 && TxtR_1 < 9.7) {
                    s1 = "1";
                    ohm1 = "220K";
                    count2 = "1";
                    ohm2 = "10K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 9.7 && TxtR_1 < 9.8) {
                    s1 = "1";
                    ohm1 = "330K";
                    count2 = "1";
                    ohm2 = "10K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 9.8 && TxtR_1 < 9.9) {
                    s1 = "1";
                    ohm1 = "390K";
                    count2 = "1";
                    ohm2 = "10K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 9.9 && TxtR_1 < 10.0) {
                    s1 = "1";
                    ohm1 = "12K";
                    count2 = "1";
                    ohm2 = "56K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 10.0 && TxtR_1 < 10.1) {
                    // A single 10 kΩ; TxtR 10000 becomes 10.01, inside [10.0, 10.1).
                    s1 = "1";
                    ohm1 = "10K";
                } else if (TxtR_1 >= 10.1 && TxtR_1 < 10.2) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "3.3K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 10.2 && TxtR_1 < 10.3) {
                    s1 = "1";
                    ohm1 = "68K";
                    count2 = "1";
                    ohm2 = "12K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 10.3 && TxtR_1 < 10.4) {
                    s1 = "1";
                    ohm1 = "10K";
                    count2 = "1";
                    ohm2 = "330";
                    pcs = "ntvn";
                } else if ((TxtR_1 >= 10.4 && TxtR_1 < 10.5)
                        || (TxtR_1 >= 10.5 && TxtR_1 < 10.6)) {
                    s1 = "1";
                    ohm1 = "8.2K";
                    count2 = "1";
                    ohm2 = "2.2K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 10.6 && TxtR_1 < 10.7) {
                    s1 = "1";
                    ohm1 = "10K";
                    count2 = "1";
                    ohm2 = "680";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 10.7 && TxtR_1 < 10.8) {
                    s1 = "1";
                    ohm1 = "100K";
                    count2 = "1";
                    ohm2 = "12K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 10.8 && TxtR_1 < 10.9) {
                    s1 = "1";
                    ohm1 = "100K";
                    count2 = "1";
                    ohm2 = "12K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 10.9 && TxtR_1 < 11.0) {
                    s1 = "1";
                    ohm1 = "120K";
                    ohm2 = "12K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 11.0 && TxtR_1 < 11.1) {
                    // Two 22 kΩ in parallel give 11 kΩ.
                    s1 = "2";
                    ohm1 = "22K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 11.1 && TxtR_1 < 11.2) {
                    s1 = "1";
                    ohm1 = "150K";
                    count2 = "1";
                    ohm2 = "12K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 11.2 && TxtR_1 < 11.3) {
                    s1 = "1";
                    ohm1 = "180K";
                    count2 = "1";
                    ohm2 = "12K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 11.3 && TxtR_1 < 11.4) {
                    s1 = "1";
                    ohm1 = "180K";
                    count2 = "1";
                    ohm2 = "12K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 11.4 && TxtR_1 < 11.5) {
                    s1 = "1";
                    ohm1 = "220K";
                    count2 = "1";
                    ohm2 = "12K";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 11.5 && TxtR_1 < 11.9) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "4.7K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 12.0 && TxtR_1 < 12.1
                        || TxtR_1 >= 12.1 && TxtR_1 < 12.2 || TxtR_1 == 12.2) {
                    // Values from 12000 to 12199 Ω land here, since they reduce to 12.01 or 12.11
                    // after the offset, and a single 12 kΩ is suggested.
                    s1 = "1";
                    ohm1 = "12K";
                } else if (TxtR_1 > 12.2 && TxtR_1 <= 12.7) {
                    // From here the ranges exclude the lower edge and include the upper one.
                    // Because of the 0.01 offset, a value such as 12300 becomes 12.31 and falls in
                    // (12.2, 12.7]; 5.6 kΩ and 6.8 kΩ in series give 12.4 kΩ.
                    s1 = "1";
                    ohm1 = "5.6K";
                    count2 = "1";
                    ohm2 = "6.8K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 12.7 && TxtR_1 <= 13.2) {
                    // Three 39 kΩ in parallel give 13 kΩ; TxtR 13000 becomes 13.01.
                    s1 = "3";
                    ohm1 = "39K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 13.2 && TxtR_1 <= 13.4) {
                    s1 = "1";
                    ohm1 = "3.3K";
                    count2 = "1";
                    ohm2 = "10K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 13.4 && TxtR_1 <= 13.5) {
                    s1 = "1";
                    ohm1 = "1.5K";
                    count2 = "1";
                    ohm2 = "12K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 13.5 && TxtR_1 <= 13.7) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "6.8K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 13.7 && TxtR_1 <= 13.8) {
                    s1 = "1";
                    ohm1 = "1.8K";
                    count2 = "1";
                    ohm2 = "12K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 13.8 && TxtR_1 <= 14.1) {
                    s1 = "1";
                    ohm1 = "3.9K";
                    count2 = "1";
                    ohm2 = "10K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 14.1 && TxtR_1 <= 14.5) {
                    s1 = "1";
                    ohm1 = "2.2K";
                    count2 = "1";
                    ohm2 = "12K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 14.5 && TxtR_1 <= 14.9) {
                    s1 = "1";
                    ohm1 = "4.7K";
                    count2 = "1";
                    ohm2 = "10K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 14.9 && TxtR_1 <= 15.4) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "8.2K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 15.4 && TxtR_1 <= 15.7) {
                    s1 = "1";
                    ohm1 = "3.3K";
                    count2 = "1";
                    ohm2 = "12K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 15.7 && TxtR_1 <= 15.8) {
                    s1 = "3";
                    // Three 47 kΩ in parallel give about 15.67 kΩ; TxtR 15700 becomes 15.71.
                    ohm1 = "47K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 15.8 && TxtR_1 <= 16.2) {
                    s1 = "1";
                    ohm1 = "3.9K";
                    count2 = "1";
                    ohm2 = "12K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 16.2 && TxtR_1 <= 16.4) {
                    s1 = "2";
                    ohm1 = "8.2K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 16.4 && TxtR_1 <= 16.5) {
                    s1 = "2";
                    ohm1 = "33K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 16.6 && TxtR_1 <= 16.7) {
                    s1 = "1";
                    ohm1 = "4.7K";
                    count2 = "1";
                    ohm2 = "12K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 16.7 && TxtR_1 <= 17.3) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "10K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 17.3 && TxtR_1 <= 18.0) {
                    s1 = "1";
                    ohm1 = "5.6K";
                    count2 = "1";
                    ohm2 = "12K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 18.0 && TxtR_1 <= 18.5) {
                    s1 = "1";
                    ohm1 = "8.2K";
                    count2 = "1";
                    ohm2 = "10K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 18.5 && TxtR_1 <= 18.9) {
                    s1 = "3";
                    // Three 56 kΩ in parallel give about 18.67 kΩ.
                    ohm1 = "56K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 18.9 && TxtR_1 <= 19.3) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "150K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 19.3 && TxtR_1 <= 19.8) {
                    s1 = "2";
                    // Two 39 kΩ in parallel give 19.5 kΩ.
                    ohm1 = "39K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 19.8 && TxtR_1 <= 20.4) {
                    // Two 10 kΩ in series give 20 kΩ; TxtR 20000 becomes 20.01.
                    s1 = "2";
                    ohm1 = "10K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 20.4 && TxtR_1 <= 21.0) {
                    s1 = "1";
                    ohm1 = "33K";
                    count2 = "1";
                    ohm2 = "56K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 21.0 && TxtR_1 <= 21.6) {
                    s1 = "1";
                    ohm1 = "39K";
                    count2 = "1";
                    ohm2 = "47K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 21.6 && TxtR_1 <= 22.0) {
                    s1 = "1";
                    ohm1 = "22K";
                } else if (TxtR_1 > 22.0 && TxtR_1 <= 22.1) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "100";
                    pcs = "ntvn";
                } else if (TxtR_1 > 22.1 && TxtR_1 <= 22.2) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "220";
                    pcs = "ntvn";
                } else if (TxtR_1 > 22.2 && TxtR_1 <= 22.3) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "330";
                    pcs = "ntvn";
                } else if (TxtR_1 > 22.3 && TxtR_1 <= 22.4
                        || TxtR_1 > 22.4 && TxtR_1 <= 22.5) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "470";
                    pcs = "ntvn";
                } else if (TxtR_1 > 22.5 && TxtR_1 <= 22.6) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "680";
                    pcs = "ntvn";
                } else if (TxtR_1 > 22.6 && TxtR_1 <= 22.7) {
                    s1 = "3";
                    ohm1 = "68K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 22.7 && TxtR_1 <= 22.8) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "680";
                    pcs = "ntvn";
                } else if (TxtR_1 > 22.8 && TxtR_1 <= 23.3) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "1K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 23.3 && TxtR_1 <= 23.7) {
                    s1 = "2";
                    ohm1 = "47K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 23.7 && TxtR_1 <= 23.9) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "1.8K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 23.9 && TxtR_1 <= 24.1) {
                    s1 = "2";
                    ohm1 = "12K";
                    // Two 12 kΩ in series give 24 kΩ.
                    pcs = "ntvn";
                } else if (TxtR_1 > 24.1 && TxtR_1 <= 24.9) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "2.2K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 24.9 && TxtR_1 <= 25.6) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "3.3K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 25.6 && TxtR_1 <= 26.0) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "3.9K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 26.0 && TxtR_1 <= 27.2) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "4.7K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 27.2 && TxtR_1 <= 27.8) {
                    s1 = "1";
                    ohm1 = "47K";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 27.8 && TxtR_1 <= 28.5) {
                    s1 = "2";
                    // Two 56 kΩ in parallel give 28 kΩ.
                    ohm1 = "56K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 28.5 && TxtR_1 <= 29.2) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "6.8K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 29.2 && TxtR_1 <= 29.6) {
                    s1 = "1";
                    ohm1 = "33K";
                    count2 = "1";
                    ohm2 = "270K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 29.6 && TxtR_1 <= 30.1) {
                    s1 = "1";
                    ohm1 = "33K";
                    count2 = "1";
                    ohm2 = "330K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 30.1 && TxtR_1 <= 30.2) {
                    s1 = "1";
                    ohm1 = "";
                    count2 = "1";
                    ohm2 = "8.2K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 30.2 && TxtR_1 <= 30.7) {
                    s1 = "1";
                    ohm1 = "33K";
                    count2 = "1";
                    ohm2 = "390K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 30.7 && TxtR_1 <= 31.0) {
                    s1 = "1";
                    ohm1 = "33K";
                    count2 = "1";
                    ohm2 = "470K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 31.0 && TxtR_1 <= 31.6) {
                    s1 = "1";
                    ohm1 = "33K";
                    count2 = "1";
                    ohm2 = "560K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 31.6 && TxtR_1 < 32.0) {
                    s1 = "1";
                    ohm1 = "47K";
                    count2 = "1";
                    ohm2 = "100";
                    pcs = "ssvn";
                } else if (TxtR_1 >= 32.0 && TxtR_1 < 32.9) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "10K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 32.9 && TxtR_1 <= 33.7) {
                    // Three 100 kΩ in parallel give about 33.3 kΩ; TxtR 33000 becomes 33.01.
                    s1 = "3";
                    ohm1 = "100K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 33.7 && TxtR_1 <= 33.9) {
                    s1 = "1";
                    ohm1 = "1K";
                    count2 = "1";
                    ohm2 = "33K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 33.9 && TxtR_1 <= 34.3) {
                    s1 = "2";
                    ohm1 = "68K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 34.3 && TxtR_1 <= 34.7) {
                    s1 = "1";
                    ohm1 = "1.5K";
                    count2 = "1";
                    ohm2 = "33K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 34.7 && TxtR_1 <= 35.0) {
                    s1 = "1";
                    ohm1 = "1.8K";
                    count2 = "1";
                    ohm2 = "33K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 35.0 && TxtR_1 <= 36.0) {
                    s1 = "1";
                    ohm1 = "2.2K";
                    count2 = "1";
                    ohm2 = "33K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 36.0 && TxtR_1 <= 36.7) {
                    s1 = "1";
                    ohm1 = "3.3K";
                    count2 = "1";
                    ohm2 = "33K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 36.7 && TxtR_1 <= 37.3) {
                    s1 = "1";
                    ohm1 = "3.9K";
                    count2 = "1";
                    ohm2 = "33K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 37.3 && TxtR_1 <= 38.4) {
                    s1 = "1";
                    ohm1 = "4.7K";
                    count2 = "1";
                    ohm2 = "33K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 38.4 && TxtR_1 <= 38.8) {
                    s1 = "1";
                    ohm1 = "5.6K";
                    count2 = "1";
                    ohm2 = "33K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 38.8 && TxtR_1 <= 39.5) {
                    // A single 39 kΩ; TxtR 39000 becomes 39.01.
                    s1 = "1";
                    ohm1 = "39K";
                } else if (TxtR_1 > 39.5 && TxtR_1 <= 40.3) {
                    s1 = "3";
                    // Three 120 kΩ in parallel give 40 kΩ.
                    ohm1 = "120K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 40.3 && TxtR_1 <= 40.7) {
                    s1 = "1";
                    ohm1 = "1.5K";
                    count2 = "1";
                    ohm2 = "39K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 40.7 && TxtR_1 <= 41.0) {
                    s1 = "1";
                    ohm1 = "1.8K";
                    count2 = "1";
                    ohm2 = "39K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 41.0 && TxtR_1 <= 42.0) {
                    s1 = "1";
                    ohm1 = "2.2K";
                    count2 = "1";
                    ohm2 = "39K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 42.0 && TxtR_1 <= 42.6) {
                    s1 = "1";
                    ohm1 = "3.3K";
                    count2 = "1";
                    ohm2 = "39K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 42.6 && TxtR_1 <= 42.9) {
                    s1 = "1";
                    ohm1 = "3.9K";
                    count2 = "1";
                    ohm2 = "39K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 42.9 && TxtR_1 <= 43.0) {
                    s1 = "1";
                    ohm1 = "10K";
                    count2 = "1";
                    ohm2 = "33K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 43.0 && TxtR_1 <= 43.9) {
                    s1 = "1";
                    ohm1 = "4.7K";
                    count2 = "1";
                    ohm2 = "39K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 43.9 && TxtR_1 <= 44.4) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "22K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 44.4 && TxtR_1 <= 44.8) {
                    s1 = "1";
                    ohm1 = "5.6K";
                    count2 = "1";
                    ohm2 = "39K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 44.8 && TxtR_1 <= 45.6) {
                    s1 = "1";
                    ohm1 = "12K";
                    count2 = "1";
                    ohm2 = "33K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 45.6 && TxtR_1 <= 46.4) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "39K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 46.4 && TxtR_1 <= 47.6) {
                    s1 = "1";
                    ohm1 = "1";
                    count2 = "1";
                    ohm2 = "47K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 47.6 && TxtR_1 <= 48.3) {
                    s1 = "1";
                    ohm1 = "1K";
                    count2 = "1";
                    ohm2 = "47K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 48.3 && TxtR_1 <= 48.7) {
                    s1 = "1";
                    ohm1 = "1.5K";
                    count2 = "1";
                    ohm2 = "47K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 48.7 && TxtR_1 <= 48.9) {
                    s1 = "1";
                    ohm1 = "1.8K";
                    count2 = "1";
                    ohm2 = "47K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 48.9 && TxtR_1 <= 49.1) {
                    s1 = "1";
                    ohm1 = "10K";
                    count2 = "1";
                    ohm2 = "39K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 49.1 && TxtR_1 <= 49.6) {
                    s1 = "1";
                    ohm1 = "2.2K";
                    count2 = "1";
                    ohm2 = "47K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 49.6 && TxtR_1 <= 50.2) {
                    // Two 100 kΩ in parallel give 50 kΩ.
                    s1 = "2";
                    ohm1 = "100K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 50.2 && TxtR_1 <= 50.7) {
                    s1 = "1";
                    ohm1 = "3.3K";
                    count2 = "1";
                    ohm2 = "47K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 50.7 && TxtR_1 <= 50.9) {
                    s1 = "1";
                    ohm1 = "3.9K";
                    count2 = "1";
                    ohm2 = "47K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 50.9 && TxtR_1 <= 51.5) {
                    s1 = "1";
                    ohm1 = "12K";
                    count2 = "1";
                    ohm2 = "39K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 51.5 && TxtR_1 <= 52.2) {
                    s1 = "1";
                    ohm1 = "4.7K";
                    count2 = "1";
                    ohm2 = "47K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 52.2 && TxtR_1 <= 53.2) {
                    s1 = "1";
                    ohm1 = "5.6K";
                    count2 = "1";
                    ohm2 = "47K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 53.2 && TxtR_1 <= 54.5) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "47K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 54.5 && TxtR_1 <= 55.1) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "33K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 55.1 && TxtR_1 <= 55.6) {
                    s1 = "1";
                    ohm1 = "8.2K";
                    count2 = "1";
                    ohm2 = "47K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 55.6 && TxtR_1 <= 56.5) {
                    s1 = "1";
                    ohm1 = "1";
                    count2 = "1";
                    ohm2 = "56K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 56.5 && TxtR_1 <= 57.1) {
                    s1 = "1";
                    ohm1 = "1K";
                    count2 = "1";
                    ohm2 = "56K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 57.1 && TxtR_1 <= 57.7) {
                    s1 = "1";
                    ohm1 = "1.5K";
                    count2 = "1";
                    ohm2 = "56K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 57.7 && TxtR_1 <= 58.0) {
                    s1 = "1";
                    ohm1 = "1.8K";
                    count2 = "1";
                    ohm2 = "56K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 58.0 && TxtR_1 <= 58.8) {
                    s1 = "1";
                    ohm1 = "2.2K";
                    count2 = "1";
                    ohm2 = "56K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 58.8 && TxtR_1 <= 59.0) {
                    s1 = "1";
                    ohm1 = "12K";
                    count2 = "1";
                    ohm2 = "47K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 59.0 && TxtR_1 <= 59.6) {
                    s1 = "1";
                    ohm1 = "3.3K";
                    count2 = "1";
                    ohm2 = "56K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 59.6 && TxtR_1 <= 59.9) {
                    s1 = "1";
                    ohm1 = "3.9K";
                    count2 = "1";
                    ohm2 = "56K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 59.9 && TxtR_1 <= 60.5) {
                    s1 = "2";
                    // Two 120 kΩ in parallel give 60 kΩ.
                    ohm1 = "120K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 60.5 && TxtR_1 <= 60.8) {
                    s1 = "1";
                    ohm1 = "4.7K";
                    count2 = "1";
                    ohm2 = "56K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 60.8 && TxtR_1 <= 61.4) {
                    s1 = "1";
                    ohm1 = "22K";
                    count2 = "1";
                    ohm2 = "39K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 61.4 && TxtR_1 <= 62.3) {
                    s1 = "1";
                    ohm1 = "5.6K";
                    count2 = "1";
                    ohm2 = "56K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 62.3 && TxtR_1 <= 63.5) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "56K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 63.5 && TxtR_1 <= 65.0) {
                    s1 = "1";
                    ohm1 = "8.2K";
                    count2 = "1";
                    ohm2 = "56K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 65.0 && TxtR_1 <= 66.5) {
                    s1 = "1";
                    ohm1 = "10K";
                    count2 = "1";
                    ohm2 = "56K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 66.5 && TxtR_1 <= 68.0) {
                    s1 = "1";
                    ohm1 = "1";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 68.0 && TxtR_1 <= 68.2) {
                    s1 = "1";
                    ohm1 = "100";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 68.2 && TxtR_1 <= 68.4) {
                    s1 = "1";
                    ohm1 = "220";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 68.4 && TxtR_1 <= 68.5) {
                    s1 = "1";
                    ohm1 = "330";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 68.5 && TxtR_1 <= 68.6) {
                    s1 = "1";
                    ohm1 = "470";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 68.6 && TxtR_1 <= 68.8) {
                    s1 = "1";
                    ohm1 = "680";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 68.8 && TxtR_1 <= 69.3) {
                    s1 = "1";
                    ohm1 = "1K";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 69.3 && TxtR_1 <= 69.7) {
                    s1 = "1";
                    ohm1 = "1.5K";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 69.7 && TxtR_1 <= 70.0) {
                    s1 = "1";
                    ohm1 = "1.8K";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 70.0 && TxtR_1 <= 70.7) {
                    s1 = "1";
                    ohm1 = "2.2K";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 70.7 && TxtR_1 <= 71.6) {
                    s1 = "1";
                    ohm1 = "3.3K";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 71.6 && TxtR_1 <= 71.8) {
                    s1 = "1";
                    ohm1 = "3.9K";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 71.8 && TxtR_1 <= 72.5) {
                    s1 = "1";
                    ohm1 = "33K";
                    count2 = "1";
                    ohm2 = "39K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 72.5 && TxtR_1 < 73.0) {
                    s1 = "1";
                    ohm1 = "4.7K";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 >= 73.0 && TxtR_1 <= 74.0) {
                    // Three 220 kΩ in parallel give about 73.3 kΩ, and this range includes both of
                    // its edges.
                    s1 = "3";
                    ohm1 = "220K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 74.0 && TxtR_1 <= 74.8) {
                    s1 = "1";
                    ohm1 = "6.8K";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 74.8 && TxtR_1 <= 75.6) {
                    s1 = "2";
                    // Two 150 kΩ in parallel give 75 kΩ.
                    ohm1 = "150K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 75.6 && TxtR_1 <= 77.0) {
                    s1 = "1";
                    ohm1 = "8.2K";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 77.0 && TxtR_1 <= 79.0) {
                    s1 = "1";
                    ohm1 = "10K";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 79.0 && TxtR_1 <= 85.0) {
                    s1 = "1";
                    ohm1 = "12K";
                    count2 = "1";
                    ohm2 = "68K";
                    pcs = "ntvn";
                } else if (TxtR_1 > 85.0 && TxtR_1 <= 95.0) {
                    // Two 180 kΩ in parallel give 90 kΩ.
                    s1 = "2";
                    ohm1 = "180K";
                    pcs = "ssvn";
                } else if (TxtR_1 > 95.0 && TxtR_1 <= 109.0) {
                    // Last listed range: a single 100 kΩ for reduced values up to 109.0, e.g. TxtR
                    // 100000 becomes 100.01. Anything larger takes the final else, which sets pcs
                    // to boqua.
                    s1 = "1";
                    ohm1 = "100K";
                } else {
                    // no suggestion for this value
                    pcs = "boqua";
                }
            }


            // Chooses the sentence shape from pcs, and for ssnt and ssvn also from threeParallel.
            // Only "", ssnt, ntvn and ssvn are tested, so boqua from the last else matches
            // nothing. In that case note stays empty, and the callback still receives the band and
            // value strings.
            if (pcs.equals("")) {
                // The sentence language follows Config.language. Nine codes are listed and there
                // is no default, so any other code leaves note empty. For "en" and TxtR 100 the
                // result is "Hint: use 1 resistor 100Ω".
                switch (Config.language){
                    case "en":
                        note = "Hint: use " + s1 + " resistor " + ohm1 + "Ω";
                        break;
                    case "ko":
                        note = "제언: 사용 " + s1 + " 저항기 " + ohm1 + "Ω";
                        break;
                    case "fr":
                        note = "Indice: utilisez " + s1 + " résistance " + ohm1 + "Ω";
                        break;
                    case "in":
                        note = "Petunjuk: gunakan " + s1 + " resistor " + ohm1 + "Ω";
                        break;
                    case "pt":
                        note = "Sugestão: usar" + s1 + " resistor " + ohm1 + "Ω";
                        break;
                    case "th":
                        note = "แนะนำ: ใช้ " + s1 + " ตัวต้านทาน " + ohm1 + "Ω";
                        break;
                    case "vi":
                        note = "Gợi ý: dùng " + s1 + " điện trở " + ohm1 + "Ω";
                        break;
                    case "ms":
                        note = "Petunjuk: gunakan " + s1 + " perintang " + ohm1 + "Ω";
                        break;
                    case "km":
                        note = "\u1795\u17d2\u178f\u179b\u17cb\u1799\u17c4\u1794\u179b\u17cb\u17d6 \u1794\u17d2\u179a\u17be"
                                + s1 + " \u179a\u17c1\u179f\u17ca\u17b8\u179f\u17d2\u178f\u1784\u17cb " + ohm1
                                + "\u03a9";
                        break;
                }
            } else if (pcs.equals("ssnt") && threeParallel.equals("")) {
                // Parallel-then-series wording, reached only from the 5.9–6.3 Ω range. It names s1
                // pieces of ohm1 in parallel, followed by one ohm2 in series; count2 is not
                // inserted here.
                switch (Config.language){
                    case "en":
                        note = "Hint: use " + s1 + " resistor " + ohm1 + "Ω are connected in parallel then are series with 1 resistor " + ohm2 + "Ω";
                        break;
                    case "ko":
                        note = "제언: 사용 " + s1 + " 저항기 " + ohm1 + "Ω 병렬로 연결된 다음 1개의 저항과 직렬 " + ohm2 + "Ω";
                        break;
                    case "fr":
                        note = "Indice: utilisez " + s1 + " résistance " + ohm1 + "Ω sont connectés en parallèle puis sont en série avec 1 résistance " + ohm2 + "Ω";
                        break;
                    case "in":
                        note = "Petunjuk: gunakan " + s1 + " resistor " + ohm1 + "Ω dirangkai paralel kemudian dirangkai seri dengan resistor " + ohm2 + "Ω";
                        break;
                    case "pt":
                        note = "Sugestão: usar " + s1 + " resistor " + ohm1 + "Ω conectados em paralelo e são em série com 1 resistor " + ohm2 + "Ω";
                        break;
                    case "th":
                        note = "\u0e41\u0e19\u0e30\u0e19\u0e33: \u0e43\u0e0a\u0e49 " + s1
                                + " \u0e15\u0e31\u0e27\u0e15\u0e49\u0e32\u0e19\u0e17\u0e32\u0e19 " + ohm1
                                + "\u03a9 \u0e21\u0e35\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e43\u0e19\u0e41\u0e1a\u0e1a\u0e04\u0e39\u0e48\u0e02\u0e19\u0e32\u0e19 \u0e41\u0e25\u0e49\u0e27\u0e15\u0e48\u0e2d\u0e40\u0e1b\u0e47\u0e19\u0e2d\u0e19\u0e38\u0e01\u0e23\u0e21\u0e01\u0e31\u0e1a 1 \u0e15\u0e31\u0e27\u0e15\u0e49\u0e32\u0e19\u0e17\u0e32\u0e19 "
                                + ohm2 + "\u03a9";
                        break;
                    case "vi":
                        note = "Gợi ý: dùng " + s1 + " điện trở " + ohm1 + "Ω mắc song song với nhau sau đó mắc nối tiếp với điện trở " + ohm2 + "Ω";
                        break;
                    case "ms":
                        note = "Petunjuk: gunakan " + s1 + " perintang " + ohm1 + "Ω disambung secara selari kemudian adalah siri dengan 1 perintang " + ohm2 + "Ω";
                        break;
                    case "km":
                        note = "\u1795\u17d2\u178f\u179b\u17cb\u1799\u17c4\u1794\u179b\u17cb\u17d6 \u1794\u17d2\u179a\u17be "
                                + s1 + " \u179a\u17c1\u179f\u17ca\u17b8\u179f\u17d2\u178f\u1784\u17cb " + ohm1
                                + "\u03a9 \u178f\u17d2\u179a\u17bc\u179c\u1794\u17b6\u1793\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1780\u17d2\u1793\u17bb\u1784\u1794\u17c9\u17b6\u179a\u17c9\u17b6\u17a1\u17c2\u179b\u1794\u1793\u17d2\u1791\u17b6\u1794\u17cb\u1798\u1780\u1787\u17b6\u179f\u17ca\u17c1\u179a\u17b8\u178a\u17c2\u179b\u1798\u17b6\u1793\u179a\u17c1\u179f\u17ca\u17b8\u179f\u17d2\u178f\u1784\u17cb 1 "
                                + ohm2 + "\u03a9";
                        break;
                }
            } else if (pcs.equals("ntvn")) {
                // Series wording. With ohm2 empty it names only s1 pieces of ohm1, e.g. TxtR 2.0
                // gives "Hint: use 2 resistor 1Ω are connected in series" for "en".
                if (ohm2.equals("")) {
                    switch (Config.language){
                        case "en":
                            note = "Hint: use " + s1 + " resistor " + ohm1 + "Ω are connected in series";
                            break;
                        case "ko":
                            note = "제언: 사용 " + s1 + " 저항기 " + ohm1 + "Ω 직렬로 연결된";
                            break;
                        case "fr":
                            note = "Indice: utilisez " + s1 + " résistance " + ohm1 + "Ω connecté en série";
                            break;
                        case "in":
                            note = "Petunjuk: gunakan " + s1 + " resistor " + ohm1 + "Ω dihubungkan secara seri";
                            break;
                        case "pt":
                            note = "Sugestão: usar " + s1 + " resistor " + ohm1 + "Ω estão conectados em série";
                            break;
                        case "th":
                            note = "\u0e41\u0e19\u0e30\u0e19\u0e33: \u0e43\u0e0a\u0e49 " + s1
                                    + " \u0e15\u0e31\u0e27\u0e15\u0e49\u0e32\u0e19\u0e17\u0e32\u0e19 " + ohm1
                                    + "\u03a9 \u0e21\u0e35\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e43\u0e19\u0e0b\u0e35\u0e23\u0e35\u0e2a\u0e4c";
                            break;
                        case "vi":
                            note = "Gợi ý: dùng " + s1 + " điện trở " + ohm1 + "Ω mắc nối tiếp với nhau";
                            break;
                        case "ms":
                            note = "Petunjuk: gunakan " + s1 + " perintang " + ohm1 + "Ω disambung secara bersiri";
                            break;
                        case "km":
                            note = "\u1795\u17d2\u178f\u179b\u17cb\u1799\u17c4\u1794\u179b\u17cb\u17d6 \u1794\u17d2\u179a\u17be "
                                    + s1 + " \u179a\u17c1\u179f\u17ca\u17b8\u179f\u17d2\u178f\u1784\u17cb " + ohm1
                                    + "\u03a9 \u178f\u17d2\u179a\u17bc\u179c\u1794\u17b6\u1793\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1787\u17b6\u179f\u17ca\u17c1\u179a\u17b8";
                            break;
                    }
                } else {
                    // Two-kind series wording with both counts, e.g. TxtR 130 gives "Hint: use 1
                    // resistor 120Ω and 1 resistor 10Ω are connected in series", which sums to 130
                    // Ω.
                    switch (Config.language){
                        case "en":
                            note = "Hint: use " + s1 + " resistor " + ohm1 + "Ω and " + count2 + " resistor " + ohm2 + "Ω are connected in series";
                            break;
                        case "ko":
                            note = "제언: 사용 " + s1 + " 저항기 " + ohm1 + "Ω 그리고 " + count2 + " 저항기 " + ohm2 + "Ω 직렬로 연결된다";
                            break;
                        case "fr":
                            note = "Indice: utilisez " + s1 + " résistance " + ohm1 + "Ω et " + count2 + " résistance " + ohm2 + "Ω connecté en série";
                            break;
                        case "in":
                            note = "Petunjuk: gunakan " + s1 + " resistor " + ohm1 + "Ω dan " + count2 + " resistor " + ohm2 + "Ω are dihubungkan secara seri";
                            break;
                        case "pt":
                            note = "Sugestão: usar " + s1 + " resistor " + ohm1 + "Ω และ " + count2 + " resistor " + ohm2 + "Ω estão conectados em série";
                            break;
                        case "th":
                            note = "\u0e41\u0e19\u0e30\u0e19\u0e33: \u0e43\u0e0a\u0e49 " + s1
                                    + " \u0e15\u0e31\u0e27\u0e15\u0e49\u0e32\u0e19\u0e17\u0e32\u0e19 " + ohm1
                                    + "\u03a9 \u0e41\u0e25\u0e30 " + count2
                                    + " \u0e15\u0e31\u0e27\u0e15\u0e49\u0e32\u0e19\u0e17\u0e32\u0e19 " + ohm2
                                    + "\u03a9 \u0e21\u0e35\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e43\u0e19\u0e0b\u0e35\u0e23\u0e35\u0e2a\u0e4c";
                            break;
                        case "vi":
                            note = "Gợi ý: dùng " + s1 + " điện trở " + ohm1 + "Ω và " + count2 + " điện trở " + ohm2 + "Ω mắc nối tiếp với nhau";
                            break;
                        case "ms":
                            note = "Petunjuk: gunakan " + s1 + " perintang " + ohm1 + "Ω et " + count2 + " perintang " + ohm2 + "Ω disambung secara bersiri";
                            break;
                        case "km":
                            note = "\u1795\u17d2\u178f\u179b\u17cb\u1799\u17c4\u1794\u179b\u17cb\u17d6 \u1794\u17d2\u179a\u17be "
                                    + s1 + " \u179a\u17c1\u179f\u17ca\u17b8\u179f\u17d2\u178f\u1784\u17cb " + ohm1
                                    + "\u03a9 \u1793\u17b7\u1784 " + count2
                                    + " \u179a\u17c1\u179f\u17ca\u17b8\u179f\u17d2\u178f\u1784\u17cb " + ohm2
                                    + "\u03a9 \u178f\u17d2\u179a\u17bc\u179c\u1794\u17b6\u1793\u1797\u17d2\u1787\u17b6\u1794\u17cb\u1787\u17b6\u179f\u17ca\u17c1\u179a\u17b8";
                            break;
                    }
                }
            } else if (pcs.equals("ssvn") && threeParallel.equals("")) {
                // Parallel wording with a single kind when ohm2 is empty. The threeParallel check
                // above keeps the three-value case out of this branch.
                if (ohm2.equals("")) {
                    switch (Config.language){
                        case "en":
                            note = "Hint: use " + s1 + " resistor " + ohm1 + "Ω are connected in parallel";
                            break;
                        case "ko":
                            note = "제언: 사용 " + s1 + " 저항기 " + ohm1 + "Ω 병렬로 연결된";
                            break;
                        case "fr":
                            note = "Indice: utilisez " + s1 + " résistance " + ohm1 + "Ω connecté en parallèle";
                            break;
                        case "in":
                            note = "Petunjuk: gunakan " + s1 + " resistor " + ohm1 + "Ω terhubung secara paralel";
                            break;
                        case "pt":
                            note = "Sugestão: usar " + s1 + " resistor " + ohm1 + "Ω estão conectados em paralelo";
                            break;
                        case "th":
                            note = "\u0e41\u0e19\u0e30\u0e19\u0e33: \u0e43\u0e0a\u0e49 " + s1
                                    + " \u0e15\u0e31\u0e27\u0e15\u0e49\u0e32\u0e19\u0e17\u0e32\u0e19 " + ohm1
                                    + "\u03a9 \u0e21\u0e35\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e43\u0e19\u0e41\u0e1a\u0e1a\u0e04\u0e39\u0e48\u0e02\u0e19\u0e32\u0e19";
                            break;
                        case "vi":
                            note = "Gợi ý: dùng " + s1 + " điện trở " + ohm1 + "Ω mắc song song với nhau";
                            break;
                        case "ms":
                            note = "Petunjuk: gunakan " + s1 + " perintang " + ohm1 + "Ω disambung secara selari";
                            break;
                        case "km":
                            note = "\u1795\u17d2\u178f\u179b\u17cb\u1799\u17c4\u1794\u179b\u17cb\u17d6 \u1794\u17d2\u179a\u17be "
                                    + s1 + " \u179a\u17c1\u179f\u17ca\u17b8\u179f\u17d2\u178f\u1784\u17cb " + ohm1
                                    + "\u03a9 \u178f\u17d2\u179a\u17bc\u179c\u1794\u17b6\u1793\u1797\u17d2\u1787\u17b6\u1794\u17cb\u179f\u17d2\u179a\u1794\u1782\u17d2\u1793\u17b6\u17d4";
                            break;
                    }
                } else {
                    // Two-kind parallel wording, e.g. TxtR 4.0 gives "Hint: use 1 resistor 22Ω and
                    // 1 resistor 4.7Ω are connected in parallel" for "en", about 3.87 Ω in total.
                    switch (Config.language){
                        case "en":
                            note = "Hint: use " + s1 + " resistor " + ohm1 + "Ω and " + count2 + " resistor " + ohm2 + "Ω are connected in parallel";
                            break;
                        case "ko":
                            note = "제언: 사용 " + s1 + " 저항기 " + ohm1 + "Ω 그리고 " + count2 + " 저항기 " + ohm2 + "Ω 병렬로 연결된다";
                            break;
                        case "fr":
                            note = "Indice: utilisez " + s1 + " résistance " + ohm1 + "Ω dan " + count2 + " résistance " + ohm2 + "Ω connecté en parallèle";
                            break;
                        case "in":
                            note = "Petunjuk: gunakan " + s1 + " resistor " + ohm1 + "Ω dan " + count2 + " resistor " + ohm2 + "Ω are terhubung secara paralel";
                            break;
                        case "pt":
                            note = "Sugestão: usar " + s1 + " resistor " + ohm1 + "Ω และ " + count2 + " resistor " + ohm2 + "Ω estão conectados em paralelo";
                            break;
                        case "th":
                            note = "\u0e41\u0e19\u0e30\u0e19\u0e33: \u0e43\u0e0a\u0e49 " + s1
                                    + " \u0e15\u0e31\u0e27\u0e15\u0e49\u0e32\u0e19\u0e17\u0e32\u0e19 " + ohm1
                                    + "\u03a9 \u0e41\u0e25\u0e30 " + count2
                                    + " \u0e15\u0e31\u0e27\u0e15\u0e49\u0e32\u0e19\u0e17\u0e32\u0e19 " + ohm2
                                    + "\u03a9 \u0e21\u0e35\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e43\u0e19\u0e41\u0e1a\u0e1a\u0e04\u0e39\u0e48\u0e02\u0e19\u0e32\u0e19";
                            break;
                        case "vi":
                            note = "Gợi ý: dùng " + s1 + " điện trở " + ohm1 + "Ω và " + count2 + " điện trở " + ohm2 + "Ω mắc song song với nhau";
                            break;
                        case "ms":
                            note = "Petunjuk: gunakan " + s1 + " perintang " + ohm1 + "Ω dan " + count2 + " perintang " + ohm2 + "Ω disambung secara selari";
                            break;
                        case "km":
                            note = "\u1795\u17d2\u178f\u179b\u17cb\u1799\u17c4\u1794\u179b\u17cb\u17d6 \u1794\u17d2\u179a\u17be "
                                    + s1 + " \u179a\u17c1\u179f\u17ca\u17b8\u179f\u17d2\u178f\u1784\u17cb " + ohm1
                                    + "\u03a9 \u0e41\u0e25\u0e30 " + count2
                                    + " \u179a\u17c1\u179f\u17ca\u17b8\u179f\u17d2\u178f\u1784\u17cb " + ohm2
                                    + "\u03a9 \u178f\u17d2\u179a\u17bc\u179c\u1794\u17b6\u1793\u1797\u17d2\u1787\u17b6\u1794\u17cb\u179f\u17d2\u179a\u1794\u1782\u17d2\u1793\u17b6\u17d4";
                            break;
                    }
                }

            } else if (pcs.equals("ssvn") && !threeParallel.equals("")){
                // Three-value wording: it lists ohm1, ohm2 and ohm3 without counts, because the
                // only range that reaches it uses one piece of each.
                switch (Config.language){
                    case "en":
                        note = "Hint: use resistor: " + ohm1 + "Ω, " + ohm2 + "Ω, " + ohm3 + "Ω are connected in parallel";
                        break;
                    case "ko":
                        note = "제언: 사용: " + ohm1 + "Ω, " + ohm2 + "Ω, " + ohm3 + "Ω 병렬로 연결된다";
                        break;
                    case "fr":
                        note = "Indice: utilisez des résistances: " + ohm1 + "Ω, " + ohm2 + "Ω, " + ohm3 + "Ω connecté en parallèle";
                        break;
                    case "in":
                        note = "Petunjuk: gunakan resistor: " + ohm1 + "Ω, " + ohm2 + "Ω, " + ohm3 + "Ω terhubung secara paralels";
                        break;
                    case "pt":
                        note = "Sugestão: usar resistor: " + ohm1 + "Ω, " + ohm2 + "Ω, " + ohm3 + "Ω estão conectados em paralelo";
                        break;
                    case "th":
                        note = "\u0e41\u0e19\u0e30\u0e19\u0e33: \u0e43\u0e0a\u0e49 \u0e15\u0e31\u0e27\u0e15\u0e49\u0e32\u0e19\u0e17\u0e32\u0e19: "
                                + ohm1 + "\u03a9, " + ohm2 + "\u03a9, " + ohm3
                                + "\u03a9 \u0e21\u0e35\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e43\u0e19\u0e41\u0e1a\u0e1a\u0e04\u0e39\u0e48\u0e02\u0e19\u0e32\u0e19";
                        break;
                    case "vi":
                        note = "Gợi ý: dùng điện trở " + ohm1 + "Ω, điện trở " + ohm2 + "Ω, điện trở " + ohm3 + "Ω mắc song song với nhau";
                        break;
                    case "ms":
                        note = "Petunjuk: gunakan perintang: " + ohm1 + "Ω, " + ohm2 + "Ω, " + ohm3 + "Ω disambung secara selari";
                        break;
                    case "km":
                        note = "\u1795\u17d2\u178f\u179b\u17cb\u1799\u17c4\u1794\u179b\u17cb: \u1794\u17d2\u179a\u17be\u1794\u17d2\u179a\u178a\u17b6\u1794\u17cb\u1791\u1794\u17cb\u1791\u179b\u17cb: "
                                + ohm1 + "\u03a9, " + ohm2 + "\u03a9, " + ohm3
                                + "\u03a9 \u178f\u17d2\u179a\u17bc\u179c\u1794\u17b6\u1793\u1797\u17d2\u1787\u17b6\u1794\u17cb\u179f\u17d2\u179a\u1794\u1782\u17d2\u1793\u17b6\u17d4";
                        break;
                }
            }

        }
        // The callback receives the note, both value texts converted by convertOhm, then the
        // minimum before the maximum, then the value text s. For TxtR 1200 outside the white-LED
        // path these are the series note, "1000.0", "220", "1.1KΩ", "1.3KΩ" and "1.20KΩ".
        // convertOhm throws on a null text, so the two value fields must be non-null here.
        getString.getString(note,
                convertOhm(ohm1),
                convertOhm(ohm2),
                str2.replace(",", "."),
                str1.replace(",", "."),
                s );

    }

    /**
     * Turns a value text with an upper-case K into plain ohms by dropping the K and multiplying by
     * 1000 as a float, e.g. "4.7K" becomes "4700.0" and "1K" becomes "1000.0". Text without K,
     * including "", comes back unchanged, so "470" stays "470" with no decimal part. A lower-case
     * k is not recognised. A null argument throws NullPointerException from contains.
     */
    public static String convertOhm(String ohm){
        String ohmVal = ohm;

        // Every K is removed, not just a trailing one, so the remaining text must be a number that
        // Float.parseFloat accepts, or NumberFormatException is thrown.
        if(ohm.contains("K")){
            ohm = ohm.replace("K", "");
            float fOhm = Float.parseFloat(ohm);
            // Float multiplication then String.valueOf, which always includes a decimal point and
            // switches to exponent form only from 10^7 up. The largest text here, "560K", gives
            // "560000.0" and stays below that.
            ohmVal = String.valueOf(fOhm * 1000);

        } else {
            ohmVal = ohm;
        }

        return ohmVal;
    }

    /**
     * Receives the results of one showText call. As a member interface it is implicitly static,
     * and without a modifier it is visible only inside this package, so only classes there can
     * implement it.
     */
    interface GetStringOptionLed{
        /**
         * Parameter order matters: showText passes the note, the two converted values, the minimum
         * band text, the maximum band text and, last, the formatted value itself in strAc.
         */
        void getString(String note, String ohm1, String ohm2,String strMinR, String strMaxR, String strAc);
    }

}
