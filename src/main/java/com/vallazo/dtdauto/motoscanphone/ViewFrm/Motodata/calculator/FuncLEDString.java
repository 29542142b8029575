package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.calculator;

/**
 * Holds the lookup that maps a model name, a sensor, a mode and a reading to a value
 * taken from a fixed table.
 */
public class FuncLEDString {
    /**
     * Looks up one entry in a fixed table picked by Model, sensor and mode. tem must match a key
     * exactly; there is no rounding or interpolation, so tem 7 in a table keyed 5, 10, 15 returns
     * 0. Every miss returns 0, including an unknown model, sensor or mode. A caller therefore
     * cannot tell a miss from an entry whose result is 0. All results fit in an int; they are
     * widened to long on return.
     */
    public static long getDientrobyTem(int tem, String Model, String sensor, String mode, boolean up){
        // Switching on a null Model throws NullPointerException. Matching is exact and
        // case-sensitive, so "honda" goes to default and returns 0. Each model case returns on
        // every path, which is why none of them ends in break. Any path added without a return
        // would fall through into the next model's case.
        switch(Model){
            case "PGN04":
                // sensor and mode are only dereferenced after Model has matched a case. A null
                // sensor throws here. A null mode throws only once the sensor has matched.
                if(sensor.equals("ECT")){
                    // Keys run from 0 to 120 in steps of 5, and the result falls as the key rises.
                    // For example, 20 gives 3066 and 25 gives 2595.
                    if(mode.equals("Reduction")){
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
                            // Any key that is not a multiple of 5 in 0..120, or any negative key,
                            // lands here and returns 0.
                            default: return 0;
                        }
                    }else if(mode.equals("Increase")){
                        // This table starts at 5, so tem 0 returns 0 here even though the
                        // Reduction table above has a 0 entry.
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
                        // up is read only in "Change" mode; the Increase and Reduction tables
                        // ignore it. In "Change" mode, up chooses the direction of the lookup
                        // between two paired tables.
                        if(up) {
                            // Here tem is a value from the down column below, and the result is
                            // the temperature key it belongs to. For example, 2535 gives 20,
                            // mirroring 20 giving 2535 below. A value between two listed ones,
                            // such as 2600, returns 0.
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
                            // This is the forward direction: the temperature key gives the value
                            // that the up table above accepts back. Keys are listed by
                            // temperature; the order of case labels has no effect on the result.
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
                                // The 0 entry is placed after 120, but that does not change the
                                // lookup. 3516 has no case in the up table. Feeding it back
                                // therefore hits that table's default and returns 0, which happens
                                // to equal the temperature key it came from.
                                case 0: return 3516;
                                default: return 0;
                            }
                        }
                    }else{
                            // An unrecognised mode returns 0 here. This return is also what keeps
                            // the PGN04 case from falling into MEDLEY.
                            return 0;
                        }
                    }else{
                    // PGN04 has only ECT tables; any other sensor returns 0.
                    return 0;
                }
            // MEDLEY has ECT tables only. Every path below returns, so control never reaches the
            // Honda case.
            case "MEDLEY": if(sensor.equals("ECT")){
                // Keys run from 5 to 120, so tem 0 misses here but hits the Reduction table below.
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
                    // Keys run from 0 to 120 in steps of 5. 25 gives 3515, close to the 0 entry of
                    // the down table further on, but the two are separate tables.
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
                    // This is the reverse of the down table below. For example, 2892 gives 20 and
                    // 3606 gives 5.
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
                            // 3860 is not a key in the up table above. Converting it back
                            // therefore returns the default 0, which matches this key.
                            case 0:return 3860;
                            default: return 0;
                        }
                    }
                }else{
                    // An unrecognised mode returns 0, and this return also stops fall-through into
                    // the Honda case.
                    return 0;
                }
            }else{
                return 0;
            }
            // Honda covers both ECT and IAT, and its tables reach below zero: to -40 for ECT and
            // to -30 for IAT. Negative case labels work the same as positive ones.
            case "Honda": if(sensor.equals("ECT")){
                // Keys run from -40 to 120 in steps of 5. For example, -40 gives 70000 and 120
                // gives 100.
                if(mode.equals("Reduction")){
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
                    // This table starts at -30, so -35 and -40 return 0 here even though the
                    // Reduction table above lists them.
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
                    // Here tem is a value and the result is a temperature, including negatives.
                    // For example, 4621 gives -20 and 3159 gives 20.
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
                        // 0 maps to 4056. That value has no key in the up table above, so
                        // converting it back returns the default 0.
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
                // Keys run from -30 to 120. For example, -30 gives 32300, the same result as in
                // the ECT Reduction table.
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
                    // This table has the same keys and values as the Honda ECT Increase table
                    // above.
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
                    // This is the same as the ECT up table except that it stops at 4758 (-30).
                    // 4816 and 4875 return 0 here, while they give -35 and -40 for ECT.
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
                        // The down table stops at -30 to match the up table above. -35 and -40
                        // return 0.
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
                // Honda supports only ECT and IAT; any other sensor returns 0 without falling into
                // the Yamaha case.
                return 0;
            }
            // Yamaha covers ECT and IAT, each with its own key range.
            case "Yamaha": if(sensor.equals("ECT")){
                // Keys run from -15 to 120, while the Reduction table below starts at -20. So -20
                // hits only in Reduction mode.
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
                    // Keys run from -20 to 120 in steps of 5. For example, 20 gives 2574.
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
                    // Results span -20 to 120. For example, 4720 gives -20 and 582 gives 120.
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
                        // The negative keys and 0 come after 120 in the listing, which has no
                        // effect on the lookup. Duplicate labels would not compile, so each key
                        // can appear only once. 0 gives 4280, which has no key in the up table
                        // above, so converting it back returns 0.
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
                // IAT tables for Yamaha stop at 45, so any key from 50 up returns 0. This table
                // starts at -15 and the Reduction table at -20.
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
                    // Keys run from -20 to 45. For example, 45 gives 70 and -20 gives 12620.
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
                    // Keys are the values from the down table below. For example, 94 gives 45 and
                    // 3450 gives -20.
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
                        // 0 gives 2532, which is not a key in the up table above, so converting it
                        // back returns 0.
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
            // MiuG3 has ECT tables only, with keys starting below zero.
            case "MiuG3":
                if(sensor.equals("ECT")){
                    // Keys run from -15 to 120, while the Reduction table below starts at -20.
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
                        // Keys run from -20 to 120 in steps of 5. For example, 0 gives 9110 and
                        // 120 gives 137.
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
                        // Here tem is a value and the result is a temperature. For example, 300
                        // gives 120 and 4710 gives -20.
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
                            // The highest key listed here is 115, so tem 120 returns 0 in this
                            // direction. The up table above still turns 300 into 120.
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
                                case -10: return 4490;
                                case -15: return 4610;
                                case -20: return 4710;
                                // 4140 has no key in the up table above, so converting it back
                                // returns the default 0.
                                case 0: return 4140;
                                case -5: return 4320;
                                default: return 0;
                            }
                        }
                    }else{
                        // An unrecognised mode for MiuG3 returns 0.
                        return 0;
                    }
                }else{
                    // MiuG3 supports only ECT; any other sensor returns 0.
                    return 0;
                }
            // Reached only for a model name that matches none of the cases above. The branches
            // above all return before getting here.
            default: return 0;
        }
    }
}
