package com.vallazo.dtdauto.motoscanphone;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int alpha_infinite=0x7f01000c;

        public static final int alpha_infinite1=0x7f01000d;

        public static final int click_button=0x7f01000e;

        public static final int enter_from_left=0x7f010013;

        public static final int enter_from_right=0x7f010014;
        public static final int exit_to_left=0x7f010015;
        public static final int exit_to_right=0x7f010016;

        public static final int forever_alpha=0x7f010017;

        public static final int forever_up_down=0x7f010018;
        public static final int push_left_in=0x7f010019;
        public static final int push_left_out=0x7f01001a;
        public static final int push_right_in=0x7f01001b;
        public static final int push_right_out=0x7f01001c;
        public static final int rotate_loadding=0x7f01001d;
        public static final int shake=0x7f01001e;
    }

    public static final class color {
        private color() {}

        public static final int Orange=0x7f050000;

        public static final int Orange1=0x7f050001;

        public static final int bg_analog=0x7f050020;

        public static final int bg_black_tranparent=0x7f050021;

        public static final int bg_bluetooth=0x7f050022;

        public static final int bg_btn_scan=0x7f050023;

        public static final int bg_btn_scan_focus=0x7f050024;

        public static final int black=0x7f050025;

        public static final int blue=0x7f050026;

        public static final int brown=0x7f05002d;

        public static final int colorAccent=0x7f050034;
        public static final int colorPrimary=0x7f050035;
        public static final int colorPrimaryDark=0x7f050036;

        public static final int color_bg_menuleft=0x7f050037;

        public static final int color_bg_menuleft_select=0x7f050038;

        public static final int colorbackground=0x7f050039;

        public static final int darker_gray=0x7f050045;

        public static final int gray=0x7f05005b;

        public static final int gray2=0x7f05005c;

        public static final int gray_50=0x7f05005d;

        public static final int gray_btn=0x7f05005e;

        public static final int gray_custom=0x7f05005f;

        public static final int gray_custom_50=0x7f050060;

        public static final int gray_custom_light=0x7f050061;

        public static final int green=0x7f050062;

        public static final int odo_read_data=0x7f05008e;

        public static final int orange=0x7f05008f;

        public static final int pointer_color=0x7f050090;

        public static final int purple=0x7f050099;

        public static final int purples=0x7f05009a;

        public static final int red=0x7f05009b;

        public static final int white=0x7f0500ab;

        public static final int white_alpha80=0x7f0500ac;

        public static final int yellow=0x7f0500ad;

        public static final int yellow1=0x7f0500ae;
    }

    public static final class dimen {
        public static final int activity_color_picker_bottom_bar_height=0x7f06004b;

        public static final int activity_color_picker_bottom_bar_height_half=0x7f06004c;

        public static final int activity_color_picker_pointer_ring_size=0x7f06004d;
        public static final int activity_color_picker_pointer_ring_thickness=0x7f06004e;
        public static final int activity_color_picker_pointer_size=0x7f06004f;
        public static final int activity_horizontal_margin=0x7f060050;

        public static final int activity_palette_detail_top_palette_height=0x7f060051;

        public static final int activity_vertical_margin=0x7f060052;
        public static final int appbar_padding_top=0x7f060053;

        public static final int default_padding=0x7f060060;

        public static final int default_padding_half=0x7f060061;

        public static final int dp_0=0x7f060090;

        public static final int dp_1=0x7f060091;

        public static final int dp_10=0x7f060092;

        public static final int dp_100=0x7f060093;

        public static final int dp_101=0x7f060094;

        public static final int dp_102=0x7f060095;

        public static final int dp_103=0x7f060096;

        public static final int dp_104=0x7f060097;

        public static final int dp_105=0x7f060098;

        public static final int dp_106=0x7f060099;

        public static final int dp_107=0x7f06009a;

        public static final int dp_108=0x7f06009b;

        public static final int dp_109=0x7f06009c;

        public static final int dp_11=0x7f06009d;

        public static final int dp_110=0x7f06009e;

        public static final int dp_111=0x7f06009f;

        public static final int dp_112=0x7f0600a0;

        public static final int dp_113=0x7f0600a1;

        public static final int dp_114=0x7f0600a2;

        public static final int dp_115=0x7f0600a3;

        public static final int dp_116=0x7f0600a4;

        public static final int dp_117=0x7f0600a5;

        public static final int dp_118=0x7f0600a6;

        public static final int dp_119=0x7f0600a7;

        public static final int dp_12=0x7f0600a8;

        public static final int dp_120=0x7f0600a9;

        public static final int dp_121=0x7f0600aa;

        public static final int dp_122=0x7f0600ab;

        public static final int dp_123=0x7f0600ac;

        public static final int dp_124=0x7f0600ad;

        public static final int dp_125=0x7f0600ae;

        public static final int dp_126=0x7f0600af;

        public static final int dp_127=0x7f0600b0;

        public static final int dp_128=0x7f0600b1;

        public static final int dp_129=0x7f0600b2;

        public static final int dp_13=0x7f0600b3;

        public static final int dp_130=0x7f0600b4;

        public static final int dp_131=0x7f0600b5;

        public static final int dp_132=0x7f0600b6;

        public static final int dp_133=0x7f0600b7;

        public static final int dp_134=0x7f0600b8;

        public static final int dp_135=0x7f0600b9;

        public static final int dp_136=0x7f0600ba;

        public static final int dp_137=0x7f0600bb;

        public static final int dp_138=0x7f0600bc;

        public static final int dp_139=0x7f0600bd;

        public static final int dp_14=0x7f0600be;

        public static final int dp_140=0x7f0600bf;

        public static final int dp_141=0x7f0600c0;

        public static final int dp_142=0x7f0600c1;

        public static final int dp_143=0x7f0600c2;

        public static final int dp_144=0x7f0600c3;

        public static final int dp_145=0x7f0600c4;

        public static final int dp_146=0x7f0600c5;

        public static final int dp_147=0x7f0600c6;

        public static final int dp_148=0x7f0600c7;

        public static final int dp_149=0x7f0600c8;

        public static final int dp_15=0x7f0600c9;

        public static final int dp_150=0x7f0600ca;

        public static final int dp_151=0x7f0600cb;

        public static final int dp_152=0x7f0600cc;

        public static final int dp_153=0x7f0600cd;

        public static final int dp_154=0x7f0600ce;

        public static final int dp_155=0x7f0600cf;

        public static final int dp_156=0x7f0600d0;

        public static final int dp_157=0x7f0600d1;

        public static final int dp_158=0x7f0600d2;

        public static final int dp_159=0x7f0600d3;

        public static final int dp_16=0x7f0600d4;

        public static final int dp_160=0x7f0600d5;

        public static final int dp_161=0x7f0600d6;

        public static final int dp_162=0x7f0600d7;

        public static final int dp_163=0x7f0600d8;

        public static final int dp_164=0x7f0600d9;

        public static final int dp_165=0x7f0600da;

        public static final int dp_166=0x7f0600db;

        public static final int dp_167=0x7f0600dc;

        public static final int dp_168=0x7f0600dd;

        public static final int dp_169=0x7f0600de;

        public static final int dp_17=0x7f0600df;

        public static final int dp_170=0x7f0600e0;

        public static final int dp_171=0x7f0600e1;

        public static final int dp_172=0x7f0600e2;

        public static final int dp_173=0x7f0600e3;

        public static final int dp_174=0x7f0600e4;

        public static final int dp_175=0x7f0600e5;

        public static final int dp_176=0x7f0600e6;

        public static final int dp_177=0x7f0600e7;

        public static final int dp_178=0x7f0600e8;

        public static final int dp_179=0x7f0600e9;

        public static final int dp_18=0x7f0600ea;

        public static final int dp_180=0x7f0600eb;

        public static final int dp_181=0x7f0600ec;

        public static final int dp_182=0x7f0600ed;

        public static final int dp_183=0x7f0600ee;

        public static final int dp_184=0x7f0600ef;

        public static final int dp_185=0x7f0600f0;

        public static final int dp_186=0x7f0600f1;

        public static final int dp_187=0x7f0600f2;

        public static final int dp_188=0x7f0600f3;

        public static final int dp_189=0x7f0600f4;

        public static final int dp_19=0x7f0600f5;

        public static final int dp_190=0x7f0600f6;

        public static final int dp_191=0x7f0600f7;

        public static final int dp_192=0x7f0600f8;

        public static final int dp_193=0x7f0600f9;

        public static final int dp_194=0x7f0600fa;

        public static final int dp_195=0x7f0600fb;

        public static final int dp_196=0x7f0600fc;

        public static final int dp_197=0x7f0600fd;

        public static final int dp_198=0x7f0600fe;

        public static final int dp_199=0x7f0600ff;

        public static final int dp_2=0x7f060100;

        public static final int dp_20=0x7f060101;

        public static final int dp_200=0x7f060102;

        public static final int dp_201=0x7f060103;

        public static final int dp_202=0x7f060104;

        public static final int dp_203=0x7f060105;

        public static final int dp_204=0x7f060106;

        public static final int dp_205=0x7f060107;

        public static final int dp_206=0x7f060108;

        public static final int dp_207=0x7f060109;

        public static final int dp_208=0x7f06010a;

        public static final int dp_209=0x7f06010b;

        public static final int dp_21=0x7f06010c;

        public static final int dp_210=0x7f06010d;

        public static final int dp_211=0x7f06010e;

        public static final int dp_212=0x7f06010f;

        public static final int dp_213=0x7f060110;

        public static final int dp_214=0x7f060111;

        public static final int dp_215=0x7f060112;

        public static final int dp_216=0x7f060113;

        public static final int dp_217=0x7f060114;

        public static final int dp_218=0x7f060115;

        public static final int dp_219=0x7f060116;

        public static final int dp_22=0x7f060117;

        public static final int dp_220=0x7f060118;

        public static final int dp_221=0x7f060119;

        public static final int dp_222=0x7f06011a;

        public static final int dp_223=0x7f06011b;

        public static final int dp_224=0x7f06011c;

        public static final int dp_225=0x7f06011d;

        public static final int dp_226=0x7f06011e;

        public static final int dp_227=0x7f06011f;

        public static final int dp_228=0x7f060120;

        public static final int dp_229=0x7f060121;

        public static final int dp_23=0x7f060122;

        public static final int dp_230=0x7f060123;

        public static final int dp_231=0x7f060124;

        public static final int dp_232=0x7f060125;

        public static final int dp_233=0x7f060126;

        public static final int dp_234=0x7f060127;

        public static final int dp_235=0x7f060128;

        public static final int dp_236=0x7f060129;

        public static final int dp_237=0x7f06012a;

        public static final int dp_238=0x7f06012b;

        public static final int dp_239=0x7f06012c;

        public static final int dp_24=0x7f06012d;

        public static final int dp_240=0x7f06012e;

        public static final int dp_241=0x7f06012f;

        public static final int dp_242=0x7f060130;

        public static final int dp_243=0x7f060131;

        public static final int dp_244=0x7f060132;

        public static final int dp_245=0x7f060133;

        public static final int dp_246=0x7f060134;

        public static final int dp_247=0x7f060135;

        public static final int dp_248=0x7f060136;

        public static final int dp_249=0x7f060137;

        public static final int dp_25=0x7f060138;

        public static final int dp_250=0x7f060139;

        public static final int dp_251=0x7f06013a;

        public static final int dp_252=0x7f06013b;

        public static final int dp_253=0x7f06013c;

        public static final int dp_254=0x7f06013d;

        public static final int dp_255=0x7f06013e;

        public static final int dp_256=0x7f06013f;

        public static final int dp_257=0x7f060140;

        public static final int dp_258=0x7f060141;

        public static final int dp_259=0x7f060142;

        public static final int dp_26=0x7f060143;

        public static final int dp_260=0x7f060144;

        public static final int dp_261=0x7f060145;

        public static final int dp_262=0x7f060146;

        public static final int dp_263=0x7f060147;

        public static final int dp_264=0x7f060148;

        public static final int dp_265=0x7f060149;

        public static final int dp_266=0x7f06014a;

        public static final int dp_267=0x7f06014b;

        public static final int dp_268=0x7f06014c;

        public static final int dp_269=0x7f06014d;

        public static final int dp_27=0x7f06014e;

        public static final int dp_270=0x7f06014f;

        public static final int dp_271=0x7f060150;

        public static final int dp_272=0x7f060151;

        public static final int dp_273=0x7f060152;

        public static final int dp_274=0x7f060153;

        public static final int dp_275=0x7f060154;

        public static final int dp_276=0x7f060155;

        public static final int dp_277=0x7f060156;

        public static final int dp_278=0x7f060157;

        public static final int dp_279=0x7f060158;

        public static final int dp_28=0x7f060159;

        public static final int dp_280=0x7f06015a;

        public static final int dp_281=0x7f06015b;

        public static final int dp_282=0x7f06015c;

        public static final int dp_283=0x7f06015d;

        public static final int dp_284=0x7f06015e;

        public static final int dp_285=0x7f06015f;

        public static final int dp_286=0x7f060160;

        public static final int dp_287=0x7f060161;

        public static final int dp_288=0x7f060162;

        public static final int dp_289=0x7f060163;

        public static final int dp_29=0x7f060164;

        public static final int dp_290=0x7f060165;

        public static final int dp_291=0x7f060166;

        public static final int dp_292=0x7f060167;

        public static final int dp_293=0x7f060168;

        public static final int dp_294=0x7f060169;

        public static final int dp_295=0x7f06016a;

        public static final int dp_296=0x7f06016b;

        public static final int dp_297=0x7f06016c;

        public static final int dp_298=0x7f06016d;

        public static final int dp_299=0x7f06016e;

        public static final int dp_3=0x7f06016f;

        public static final int dp_30=0x7f060170;

        public static final int dp_300=0x7f060171;

        public static final int dp_301=0x7f060172;

        public static final int dp_302=0x7f060173;

        public static final int dp_303=0x7f060174;

        public static final int dp_304=0x7f060175;

        public static final int dp_305=0x7f060176;

        public static final int dp_306=0x7f060177;

        public static final int dp_307=0x7f060178;

        public static final int dp_308=0x7f060179;

        public static final int dp_309=0x7f06017a;

        public static final int dp_31=0x7f06017b;

        public static final int dp_310=0x7f06017c;

        public static final int dp_311=0x7f06017d;

        public static final int dp_312=0x7f06017e;

        public static final int dp_313=0x7f06017f;

        public static final int dp_314=0x7f060180;

        public static final int dp_315=0x7f060181;

        public static final int dp_316=0x7f060182;

        public static final int dp_317=0x7f060183;

        public static final int dp_318=0x7f060184;

        public static final int dp_319=0x7f060185;

        public static final int dp_32=0x7f060186;

        public static final int dp_320=0x7f060187;

        public static final int dp_321=0x7f060188;

        public static final int dp_322=0x7f060189;

        public static final int dp_323=0x7f06018a;

        public static final int dp_324=0x7f06018b;

        public static final int dp_325=0x7f06018c;

        public static final int dp_326=0x7f06018d;

        public static final int dp_327=0x7f06018e;

        public static final int dp_328=0x7f06018f;

        public static final int dp_329=0x7f060190;

        public static final int dp_33=0x7f060191;

        public static final int dp_330=0x7f060192;

        public static final int dp_331=0x7f060193;

        public static final int dp_332=0x7f060194;

        public static final int dp_333=0x7f060195;

        public static final int dp_334=0x7f060196;

        public static final int dp_335=0x7f060197;

        public static final int dp_336=0x7f060198;

        public static final int dp_337=0x7f060199;

        public static final int dp_338=0x7f06019a;

        public static final int dp_339=0x7f06019b;

        public static final int dp_34=0x7f06019c;

        public static final int dp_340=0x7f06019d;

        public static final int dp_341=0x7f06019e;

        public static final int dp_342=0x7f06019f;

        public static final int dp_343=0x7f0601a0;

        public static final int dp_344=0x7f0601a1;

        public static final int dp_345=0x7f0601a2;

        public static final int dp_346=0x7f0601a3;

        public static final int dp_347=0x7f0601a4;

        public static final int dp_348=0x7f0601a5;

        public static final int dp_349=0x7f0601a6;

        public static final int dp_35=0x7f0601a7;

        public static final int dp_350=0x7f0601a8;

        public static final int dp_351=0x7f0601a9;

        public static final int dp_352=0x7f0601aa;

        public static final int dp_353=0x7f0601ab;

        public static final int dp_354=0x7f0601ac;

        public static final int dp_355=0x7f0601ad;

        public static final int dp_356=0x7f0601ae;

        public static final int dp_357=0x7f0601af;

        public static final int dp_358=0x7f0601b0;

        public static final int dp_359=0x7f0601b1;

        public static final int dp_36=0x7f0601b2;

        public static final int dp_360=0x7f0601b3;

        public static final int dp_361=0x7f0601b4;

        public static final int dp_362=0x7f0601b5;

        public static final int dp_363=0x7f0601b6;

        public static final int dp_364=0x7f0601b7;

        public static final int dp_365=0x7f0601b8;

        public static final int dp_366=0x7f0601b9;

        public static final int dp_367=0x7f0601ba;

        public static final int dp_368=0x7f0601bb;

        public static final int dp_369=0x7f0601bc;

        public static final int dp_37=0x7f0601bd;

        public static final int dp_370=0x7f0601be;

        public static final int dp_371=0x7f0601bf;

        public static final int dp_372=0x7f0601c0;

        public static final int dp_373=0x7f0601c1;

        public static final int dp_374=0x7f0601c2;

        public static final int dp_375=0x7f0601c3;

        public static final int dp_376=0x7f0601c4;

        public static final int dp_377=0x7f0601c5;

        public static final int dp_378=0x7f0601c6;

        public static final int dp_379=0x7f0601c7;

        public static final int dp_38=0x7f0601c8;

        public static final int dp_380=0x7f0601c9;

        public static final int dp_381=0x7f0601ca;

        public static final int dp_382=0x7f0601cb;

        public static final int dp_383=0x7f0601cc;

        public static final int dp_384=0x7f0601cd;

        public static final int dp_385=0x7f0601ce;

        public static final int dp_386=0x7f0601cf;

        public static final int dp_387=0x7f0601d0;

        public static final int dp_388=0x7f0601d1;

        public static final int dp_389=0x7f0601d2;

        public static final int dp_39=0x7f0601d3;

        public static final int dp_390=0x7f0601d4;

        public static final int dp_391=0x7f0601d5;

        public static final int dp_392=0x7f0601d6;

        public static final int dp_393=0x7f0601d7;

        public static final int dp_394=0x7f0601d8;

        public static final int dp_395=0x7f0601d9;

        public static final int dp_396=0x7f0601da;

        public static final int dp_397=0x7f0601db;

        public static final int dp_398=0x7f0601dc;

        public static final int dp_399=0x7f0601dd;

        public static final int dp_4=0x7f0601de;

        public static final int dp_40=0x7f0601df;

        public static final int dp_400=0x7f0601e0;

        public static final int dp_401=0x7f0601e1;

        public static final int dp_402=0x7f0601e2;

        public static final int dp_403=0x7f0601e3;

        public static final int dp_404=0x7f0601e4;

        public static final int dp_405=0x7f0601e5;

        public static final int dp_406=0x7f0601e6;

        public static final int dp_407=0x7f0601e7;

        public static final int dp_408=0x7f0601e8;

        public static final int dp_409=0x7f0601e9;

        public static final int dp_41=0x7f0601ea;

        public static final int dp_410=0x7f0601eb;

        public static final int dp_411=0x7f0601ec;

        public static final int dp_412=0x7f0601ed;

        public static final int dp_413=0x7f0601ee;

        public static final int dp_414=0x7f0601ef;

        public static final int dp_415=0x7f0601f0;

        public static final int dp_416=0x7f0601f1;

        public static final int dp_417=0x7f0601f2;

        public static final int dp_418=0x7f0601f3;

        public static final int dp_419=0x7f0601f4;

        public static final int dp_42=0x7f0601f5;

        public static final int dp_420=0x7f0601f6;

        public static final int dp_421=0x7f0601f7;

        public static final int dp_422=0x7f0601f8;

        public static final int dp_423=0x7f0601f9;

        public static final int dp_424=0x7f0601fa;

        public static final int dp_425=0x7f0601fb;

        public static final int dp_426=0x7f0601fc;

        public static final int dp_427=0x7f0601fd;

        public static final int dp_428=0x7f0601fe;

        public static final int dp_429=0x7f0601ff;

        public static final int dp_43=0x7f060200;

        public static final int dp_430=0x7f060201;

        public static final int dp_431=0x7f060202;

        public static final int dp_432=0x7f060203;

        public static final int dp_433=0x7f060204;

        public static final int dp_434=0x7f060205;

        public static final int dp_435=0x7f060206;

        public static final int dp_436=0x7f060207;

        public static final int dp_437=0x7f060208;

        public static final int dp_438=0x7f060209;

        public static final int dp_439=0x7f06020a;

        public static final int dp_44=0x7f06020b;

        public static final int dp_440=0x7f06020c;

        public static final int dp_441=0x7f06020d;

        public static final int dp_442=0x7f06020e;

        public static final int dp_443=0x7f06020f;

        public static final int dp_444=0x7f060210;

        public static final int dp_445=0x7f060211;

        public static final int dp_446=0x7f060212;

        public static final int dp_447=0x7f060213;

        public static final int dp_448=0x7f060214;

        public static final int dp_449=0x7f060215;

        public static final int dp_45=0x7f060216;

        public static final int dp_450=0x7f060217;

        public static final int dp_451=0x7f060218;

        public static final int dp_452=0x7f060219;

        public static final int dp_453=0x7f06021a;

        public static final int dp_454=0x7f06021b;

        public static final int dp_455=0x7f06021c;

        public static final int dp_456=0x7f06021d;

        public static final int dp_457=0x7f06021e;

        public static final int dp_458=0x7f06021f;

        public static final int dp_459=0x7f060220;

        public static final int dp_46=0x7f060221;

        public static final int dp_460=0x7f060222;

        public static final int dp_461=0x7f060223;

        public static final int dp_462=0x7f060224;

        public static final int dp_463=0x7f060225;

        public static final int dp_464=0x7f060226;

        public static final int dp_465=0x7f060227;

        public static final int dp_466=0x7f060228;

        public static final int dp_467=0x7f060229;

        public static final int dp_468=0x7f06022a;

        public static final int dp_469=0x7f06022b;

        public static final int dp_47=0x7f06022c;

        public static final int dp_470=0x7f06022d;

        public static final int dp_471=0x7f06022e;

        public static final int dp_472=0x7f06022f;

        public static final int dp_473=0x7f060230;

        public static final int dp_474=0x7f060231;

        public static final int dp_475=0x7f060232;

        public static final int dp_476=0x7f060233;

        public static final int dp_477=0x7f060234;

        public static final int dp_478=0x7f060235;

        public static final int dp_479=0x7f060236;

        public static final int dp_48=0x7f060237;

        public static final int dp_480=0x7f060238;

        public static final int dp_481=0x7f060239;

        public static final int dp_482=0x7f06023a;

        public static final int dp_483=0x7f06023b;

        public static final int dp_484=0x7f06023c;

        public static final int dp_485=0x7f06023d;

        public static final int dp_486=0x7f06023e;

        public static final int dp_487=0x7f06023f;

        public static final int dp_488=0x7f060240;

        public static final int dp_489=0x7f060241;

        public static final int dp_49=0x7f060242;

        public static final int dp_490=0x7f060243;

        public static final int dp_491=0x7f060244;

        public static final int dp_492=0x7f060245;

        public static final int dp_493=0x7f060246;
    }
    // moved from R.2.java

public static final class string {

        public static final int codeProduct=0x7f0f016b;
        
        public static final int chose_the_first_letter=0x7f0f016a;
         
        public static final int btn_bad=0x7f0f013e;
        
        public static final int btn_continue=0x7f0f013f; 
        
        public static final int btn_dimiss=0x7f0f0140;
        
        public static final int btn_dimiss2=0x7f0f0142;

        public static final int btn_dimiss_step=0x7f0f0143;

        public static final int btn_exit=0x7f0f0144;

        public static final int btn_good=0x7f0f0145;
        
        public static final int btn_new=0x7f0f0146;
        
        public static final int btn_update=0x7f0f0152;
        
        public static final int btn_old=0x7f0f0148;
       
        public static final int btn_return=0x7f0f0149;

        public static final int abs_cable_yamaha_1=0x7f0f00e1;
        
    	public static final int andress=0x7f0f0105;
    	
    	public static final int Engine_cable_1=0x7f0f0083;
    	public static final int Engine_cable_2=0x7f0f0084;
    	public static final int Title_NotInternet=0x7f0f00b9;
    	public static final int cable_emulate=0x7f0f0155;
    	public static final int SearchVehicle_content_1=0x7f0f00b8;
    	public static final int diagnostics_contact=0x7f0f017f;
    	public static final int diagnostics_content1=0x7f0f0180;
        
        public static final int diagnostics_content10=0x7f0f0181;
        
        public static final int diagnostics_content11=0x7f0f018c;
        
        public static final int diagnostics_content12=0x7f0f0197;
        
        public static final int diagnostics_content13=0x7f0f01a2;
        
        public static final int diagnostics_content14=0x7f0f01ad;
        
        public static final int diagnostics_content15=0x7f0f01b8;
        
        public static final int diagnostics_content16=0x7f0f01c3;
        
        public static final int diagnostics_content17=0x7f0f01ce;
        
        public static final int diagnostics_content18=0x7f0f01da;

        public static final int diagnostics_content19=0x7f0f01e5;
        
        public static final int diagnostics_content100=0x7f0f0182;public static final int diagnostics_content101=0x7f0f0183;public static final int diagnostics_content102=0x7f0f0184;public static final int diagnostics_content103=0x7f0f0185;public static final int diagnostics_content104=0x7f0f0186;public static final int diagnostics_content105=0x7f0f0187;public static final int diagnostics_content106=0x7f0f0188;public static final int diagnostics_content107=0x7f0f0189;public static final int diagnostics_content108=0x7f0f018a;public static final int diagnostics_content109=0x7f0f018b;public static final int diagnostics_content110=0x7f0f018d;
        public static final int diagnostics_content111=0x7f0f018e;public static final int diagnostics_content112=0x7f0f018f;public static final int diagnostics_content113=0x7f0f0190;public static final int diagnostics_content114=0x7f0f0191;public static final int diagnostics_content115=0x7f0f0192;public static final int diagnostics_content116=0x7f0f0193;public static final int diagnostics_content117=0x7f0f0194;public static final int diagnostics_content118=0x7f0f0195;public static final int diagnostics_content119=0x7f0f0196;public static final int diagnostics_content120=0x7f0f0198;public static final int diagnostics_content121=0x7f0f0199;public static final int diagnostics_content122=0x7f0f019a;public static final int diagnostics_content123=0x7f0f019b;public static final int diagnostics_content124=0x7f0f019c;public static final int diagnostics_content125=0x7f0f019d;
        public static final int diagnostics_content126=0x7f0f019e;public static final int diagnostics_content127=0x7f0f019f;public static final int diagnostics_content128=0x7f0f01a0;public static final int diagnostics_content129=0x7f0f01a1;public static final int diagnostics_content130=0x7f0f01a3;public static final int diagnostics_content131=0x7f0f01a4;public static final int diagnostics_content132=0x7f0f01a5;public static final int diagnostics_content133=0x7f0f01a6;public static final int diagnostics_content134=0x7f0f01a7;public static final int diagnostics_content135=0x7f0f01a8;public static final int diagnostics_content136=0x7f0f01a9;public static final int diagnostics_content137=0x7f0f01aa;public static final int diagnostics_content138=0x7f0f01ab;public static final int diagnostics_content139=0x7f0f01ac;
        public static final int diagnostics_content140=0x7f0f01ae;public static final int diagnostics_content141=0x7f0f01af;public static final int diagnostics_content142=0x7f0f01b0;public static final int diagnostics_content143=0x7f0f01b1;public static final int diagnostics_content144=0x7f0f01b2;public static final int diagnostics_content145=0x7f0f01b3;public static final int diagnostics_content146=0x7f0f01b4;public static final int diagnostics_content147=0x7f0f01b5;public static final int diagnostics_content148=0x7f0f01b6;public static final int diagnostics_content149=0x7f0f01b7;
        public static final int diagnostics_content150=0x7f0f01b9;public static final int diagnostics_content151=0x7f0f01ba;public static final int diagnostics_content152=0x7f0f01bb;public static final int diagnostics_content153=0x7f0f01bc;
        public static final int diagnostics_content154=0x7f0f01bd;public static final int diagnostics_content155=0x7f0f01be;public static final int diagnostics_content156=0x7f0f01bf;public static final int diagnostics_content157=0x7f0f01c0;public static final int diagnostics_content158=0x7f0f01c1;public static final int diagnostics_content159=0x7f0f01c2;
        public static final int diagnostics_content160=0x7f0f01c4;public static final int diagnostics_content161=0x7f0f01c5;public static final int diagnostics_content162=0x7f0f01c6;public static final int diagnostics_content163=0x7f0f01c7;public static final int diagnostics_content164=0x7f0f01c8;public static final int diagnostics_content165=0x7f0f01c9;
        public static final int diagnostics_content166=0x7f0f01ca;public static final int diagnostics_content167=0x7f0f01cb;public static final int diagnostics_content168=0x7f0f01cc;public static final int diagnostics_content169=0x7f0f01cd;public static final int diagnostics_content170=0x7f0f01cf;
        public static final int diagnostics_content171=0x7f0f01d0;public static final int diagnostics_content172=0x7f0f01d1;public static final int diagnostics_content173=0x7f0f01d2;public static final int diagnostics_content174=0x7f0f01d3;public static final int diagnostics_content175=0x7f0f01d4;public static final int diagnostics_content1751=0x7f0f01d5;public static final int diagnostics_content176=0x7f0f01d6;public static final int diagnostics_content177=0x7f0f01d7;public static final int diagnostics_content178=0x7f0f01d8;public static final int diagnostics_content179=0x7f0f01d9;public static final int diagnostics_content180=0x7f0f01db;public static final int diagnostics_content181=0x7f0f01dc;
        public static final int diagnostics_content182=0x7f0f01dd;public static final int diagnostics_content183=0x7f0f01de;
        public static final int diagnostics_content184=0x7f0f01df;public static final int diagnostics_content185=0x7f0f01e0;public static final int diagnostics_content186=0x7f0f01e1;public static final int diagnostics_content187=0x7f0f01e2;public static final int diagnostics_content188=0x7f0f01e3;public static final int diagnostics_content189=0x7f0f01e4;
        public static final int diagnostics_content190=0x7f0f01e6;
        
        public static final int batery_content1=0x7f0f0114;
    	public static final int batery_content2=0x7f0f011b;
    	public static final int batery_content3=0x7f0f011c;
    	public static final int batery_content4=0x7f0f011d;
    	public static final int batery_content5=0x7f0f011e;
    	public static final int batery_content6=0x7f0f011f;
    	public static final int batery_content7=0x7f0f0120;
    	public static final int batery_content8=0x7f0f0121;
    	public static final int batery_content9=0x7f0f0122;
    	public static final int batery_content10=0x7f0f0115;
    	public static final int batery_content11=0x7f0f0116;
    	public static final int batery_content12=0x7f0f0117;
    	public static final int batery_content13=0x7f0f0118;
    	public static final int batery_content14=0x7f0f0119;
    	public static final int batery_content15=0x7f0f011a;
    	public static final int batery_notification111=0x7f0f0127;
    	public static final int batery_notification112=0x7f0f0128;
    	public static final int batery_notification113=0x7f0f0129;
    	public static final int batery_notification114=0x7f0f012a;
    	
    	public static final int batery_notification115=0x7f0f012b;
    	public static final int batery_notification116=0x7f0f012c;
    	
    	public static final int batery_notification3=0x7f0f012d;
    	public static final int batery_notification4=0x7f0f012e;
    	public static final int batery_notification5=0x7f0f012f;
    	public static final int batery_suggetion1=0x7f0f0130;
    	public static final int batery_suggetion2=0x7f0f0131;
    	
    	public static final int batery_menu1=0x7f0f0123;
    	public static final int batery_menu2=0x7f0f0124;
    	public static final int batery_menu3=0x7f0f0125;
    	public static final int batery_menu4=0x7f0f0126;
        
        public static final int btn_xemthem=0x7f0f0153;
        
        public static final int btn_type_1=0x7f0f014c;
        public static final int btn_type_2=0x7f0f014d;
        public static final int btn_type_3=0x7f0f014e;
        public static final int btn_type_4=0x7f0f014f;
        public static final int btn_type_5=0x7f0f0150;
        public static final int btn_type_6=0x7f0f0151;
        
        public static final int btn_access=0x7f0f013c;
        
        public static final int btn_active=0x7f0f013d;
        
        public static final int btn_sang=0x7f0f014a;
        
        public static final int btn_yes=0x7f0f0154;
        
        public static final int btn_no=0x7f0f0147;
        
        public static final int btn_toi=0x7f0f014b;
        
        public static final int ECUTest_menu_1=0x7f0f006a;
        public static final int ECUTest_menu_2=0x7f0f0075;

        public static final int ECUTest_menu_3=0x7f0f007c;
        public static final int ECUTest_menu_4=0x7f0f007d;
        public static final int ECUTest_menu_5=0x7f0f007e;
        public static final int ECUTest_menu_6=0x7f0f007f;
        public static final int ECUTest_menu_7=0x7f0f0080;
        public static final int ECUTest_menu_8=0x7f0f0081;
        public static final int ECUTest_menu_9=0x7f0f0082;
        public static final int ECUTest_menu_10=0x7f0f006b;
        
        public static final int ECUTest_menu_11=0x7f0f006c;
        public static final int ECUTest_menu_12=0x7f0f006d;
        public static final int ECUTest_menu_13=0x7f0f006e;
        public static final int ECUTest_menu_14=0x7f0f006f;
        public static final int ECUTest_menu_15=0x7f0f0070;
        public static final int ECUTest_menu_16=0x7f0f0071;
        public static final int ECUTest_menu_17=0x7f0f0072;
        public static final int ECUTest_menu_18=0x7f0f0073;
        public static final int ECUTest_menu_19=0x7f0f0074;
        public static final int ECUTest_menu_20=0x7f0f0076;
        public static final int ECUTest_menu_21=0x7f0f0077;
        public static final int ECUTest_menu_22=0x7f0f0078;
        public static final int ECUTest_menu_23=0x7f0f0079;
        public static final int ECUTest_menu_24=0x7f0f007a;
        public static final int ECUTest_menu_25=0x7f0f007b;
        
        public static final int ECUTest_contet_2=0x7f0f001b;
        public static final int ECUTest_contet_3=0x7f0f0026;

        public static final int ECUTest_contet_4=0x7f0f0031;
        public static final int ECUTest_contet_5=0x7f0f003c;
        public static final int ECUTest_contet_6=0x7f0f0047;
        public static final int ECUTest_contet_7=0x7f0f0051;
        public static final int ECUTest_contet_8=0x7f0f005c;
        public static final int ECUTest_contet_9=0x7f0f0065;
        public static final int ECUTest_contet_11=0x7f0f0012;
        public static final int ECUTest_contet_12=0x7f0f0013;
        public static final int ECUTest_contet_13=0x7f0f0014;
        
        public static final int ECUTest_contet_14=0x7f0f0015;
        public static final int ECUTest_contet_15=0x7f0f0016;
        public static final int ECUTest_contet_16=0x7f0f0017;
        
        public static final int ECUTest_contet_17=0x7f0f0018;
        public static final int ECUTest_contet_18=0x7f0f0019;
        public static final int ECUTest_contet_19=0x7f0f001a;
        public static final int ECUTest_contet_20=0x7f0f001c;
        public static final int ECUTest_contet_21=0x7f0f001d;

        public static final int ECUTest_contet_22=0x7f0f001e;
        public static final int ECUTest_contet_23=0x7f0f001f;
        
        public static final int ECUTest_contet_24=0x7f0f0020;
        
        public static final int ECUTest_contet_25=0x7f0f0021;

        public static final int ECUTest_contet_26=0x7f0f0022;
        
       public static final int ECUTest_contet_27=0x7f0f0023;
       public static final int ECUTest_contet_28=0x7f0f0024;
       public static final int ECUTest_contet_29=0x7f0f0025;
       
       public static final int ECUTest_contet_30=0x7f0f0027;
       public static final int ECUTest_contet_31=0x7f0f0028;
       public static final int ECUTest_contet_32=0x7f0f0029;
       public static final int ECUTest_contet_33=0x7f0f002a;
       public static final int ECUTest_contet_34=0x7f0f002b;
       public static final int ECUTest_contet_35=0x7f0f002c;
       public static final int ECUTest_contet_36=0x7f0f002d;
       public static final int ECUTest_contet_37=0x7f0f002e;
       public static final int ECUTest_contet_38=0x7f0f002f;
       
       public static final int ECUTest_contet_39=0x7f0f0030;
       public static final int ECUTest_contet_40=0x7f0f0032;
       public static final int ECUTest_contet_41=0x7f0f0033;
       public static final int ECUTest_contet_42=0x7f0f0034;
       public static final int ECUTest_contet_43=0x7f0f0035;
       public static final int ECUTest_contet_44=0x7f0f0036;
       public static final int ECUTest_contet_45=0x7f0f0037;
       public static final int ECUTest_contet_46=0x7f0f0038;
       public static final int ECUTest_contet_47=0x7f0f0039;
       
       
       public static final int ECUTest_contet_48=0x7f0f003a;
       public static final int ECUTest_contet_49=0x7f0f003b;
       public static final int ECUTest_contet_50=0x7f0f003d;
       public static final int ECUTest_contet_51=0x7f0f003e;
       public static final int ECUTest_contet_52=0x7f0f003f;
       public static final int ECUTest_contet_53=0x7f0f0040;
       public static final int ECUTest_contet_54=0x7f0f0041;
       public static final int ECUTest_contet_55=0x7f0f0042;
       public static final int ECUTest_contet_56=0x7f0f0043;
       public static final int ECUTest_contet_57=0x7f0f0044;
       public static final int ECUTest_contet_58=0x7f0f0045;
       public static final int ECUTest_contet_59=0x7f0f0046;
       public static final int ECUTest_contet_60=0x7f0f0048;
       public static final int ECUTest_contet_61=0x7f0f0049;
       public static final int ECUTest_contet_62=0x7f0f004a;
       public static final int ECUTest_contet_63=0x7f0f004b;
       public static final int ECUTest_contet_64=0x7f0f004c;
       
       
       public static final int ECUTest_contet_65=0x7f0f004d;
       public static final int ECUTest_contet_66=0x7f0f004e;
       public static final int ECUTest_contet_67=0x7f0f004f;
       
       
       public static final int ECUTest_contet_69=0x7f0f0050;
       public static final int ECUTest_contet_70=0x7f0f0052;
       public static final int ECUTest_contet_71=0x7f0f0053;
       public static final int ECUTest_contet_72=0x7f0f0054;
       public static final int ECUTest_contet_73=0x7f0f0055;
       public static final int ECUTest_contet_74=0x7f0f0056;
       public static final int ECUTest_contet_75=0x7f0f0057;
       public static final int ECUTest_contet_76=0x7f0f0058;
       public static final int ECUTest_contet_77=0x7f0f0059;
       public static final int ECUTest_contet_78=0x7f0f005a;
       public static final int ECUTest_contet_79=0x7f0f005b;
       public static final int ECUTest_contet_80=0x7f0f005d;
       public static final int ECUTest_contet_81=0x7f0f005e;
       public static final int ECUTest_contet_82=0x7f0f005f;
       public static final int ECUTest_contet_83=0x7f0f0060;
       public static final int ECUTest_contet_84=0x7f0f0061;
       public static final int ECUTest_contet_85=0x7f0f0062;
       public static final int ECUTest_contet_88=0x7f0f0063;
       public static final int ECUTest_contet_89=0x7f0f0064;
       public static final int ECUTest_contet_90=0x7f0f0066;
       public static final int ECUTest_contet_97=0x7f0f0067;
    	
       
       public static final int ECUTest_contet_98=0x7f0f0068;
       public static final int ECUTest_contet_99=0x7f0f0069;
       public static final int ECUTest_contet_100=0x7f0f0008;
       public static final int ECUTest_contet_101=0x7f0f0009;
       public static final int ECUTest_contet_102=0x7f0f000a;
       public static final int ECUTest_contet_103=0x7f0f000b;
       public static final int ECUTest_contet_104=0x7f0f000c;
       public static final int ECUTest_contet_105=0x7f0f000d;
       public static final int ECUTest_contet_106=0x7f0f000e;
       public static final int ECUTest_contet_107=0x7f0f000f;
       public static final int ECUTest_contet_108=0x7f0f0010;
       public static final int ECUTest_contet_109=0x7f0f0011;
    	
       
       public static final int actuators=0x7f0f00e2;
       
       public static final int actuators_menu1=0x7f0f00e4;
       
       public static final int actuators_content_1=0x7f0f00e3;
       
       public static final int actuators_menu2=0x7f0f00ef;
       
       public static final int actuators_menu3=0x7f0f00f3;
       public static final int actuators_menu4=0x7f0f00f4;
       public static final int actuators_menu5=0x7f0f00f5;
       
       public static final int actuators_menu6=0x7f0f00f6;
       public static final int actuators_menu6_success=0x7f0f00f7;
       public static final int actuators_menu6_success1=0x7f0f00f8;
       
       public static final int actuators_menu7=0x7f0f00f9;
       public static final int actuators_menu8=0x7f0f00fa;
       public static final int actuators_menu9=0x7f0f00fb;
       public static final int actuators_menu10=0x7f0f00e5;
       public static final int actuators_menu11=0x7f0f00e6;
       public static final int actuators_menu12=0x7f0f00e7;
       public static final int actuators_menu13=0x7f0f00e8;
       public static final int actuators_menu14=0x7f0f00e9;
       public static final int actuators_menu15=0x7f0f00ea;
       
       public static final int Menuleft_History=0x7f0f00ab;
       public static final int Menuleft_Bluetooth=0x7f0f00aa;
       
       public static final int actuators_txt1=0x7f0f00fc;
       public static final int actuators_txt2=0x7f0f00fd;
       public static final int actuators_txt3=0x7f0f00fe;
       public static final int actuators_txt4=0x7f0f00ff;
       public static final int actuators_txt5=0x7f0f0100;
       public static final int actuators_txt6=0x7f0f0101;
       public static final int actuators_txt7=0x7f0f0102;
       
       public static final int actuators_menu16=0x7f0f00eb;
       public static final int actuators_menu17=0x7f0f00ec;
       public static final int actuators_menu18=0x7f0f00ed;
       public static final int actuators_menu19=0x7f0f00ee;
       public static final int actuators_menu20=0x7f0f00f0;
       public static final int actuators_menu21=0x7f0f00f1;
       public static final int actuators_menu22=0x7f0f00f2;
       
       public static final int MenuScan_1=0x7f0f0094;public static final int MenuScan_2=0x7f0f009f;public static final int MenuScan_3=0x7f0f00a3;public static final int MenuScan_4=0x7f0f00a4;public static final int MenuScan_5=0x7f0f00a5;public static final int MenuScan_6=0x7f0f00a6;public static final int MenuScan_7=0x7f0f00a7;public static final int MenuScan_8=0x7f0f00a8;public static final int MenuScan_9=0x7f0f00a9;public static final int MenuScan_10=0x7f0f0095;
       public static final int MenuScan_11=0x7f0f0096;public static final int MenuScan_12=0x7f0f0097;public static final int MenuScan_13=0x7f0f0098;public static final int MenuScan_14=0x7f0f0099;public static final int MenuScan_15=0x7f0f009a;
       public static final int MenuScan_16=0x7f0f009b;public static final int MenuScan_17=0x7f0f009c;public static final int MenuScan_18=0x7f0f009d;public static final int MenuScan_19=0x7f0f009e;public static final int MenuScan_20=0x7f0f00a0;
       public static final int MenuScan_21=0x7f0f00a1;public static final int MenuScan_22=0x7f0f00a2;
       
       
       public static final int MenuMotodata_1=0x7f0f008f;public static final int MenuMotodata_2=0x7f0f0090;public static final int MenuMotodata_3=0x7f0f0091;public static final int MenuMotodata_4=0x7f0f0092;public static final int MenuMotodata_5=0x7f0f0093;
       
       public static final int MenuMain_1=0x7f0f0085;public static final int MenuMain_2=0x7f0f0087;public static final int MenuMain_3=0x7f0f0088;public static final int MenuMain_4=0x7f0f0089;
       public static final int MenuMain_5=0x7f0f008a;public static final int MenuMain_6=0x7f0f008b;public static final int MenuMain_7=0x7f0f008c;public static final int MenuMain_8=0x7f0f008d;
       public static final int MenuMain_9=0x7f0f008e;public static final int MenuMain_10=0x7f0f0086;
       
       
       
       public static final int SCUTest_content_1=0x7f0f00ac;
       public static final int SCUTest_content_2=0x7f0f00b0;public static final int SCUTest_content_3=0x7f0f00b1;public static final int SCUTest_content_4=0x7f0f00b2;public static final int SCUTest_content_5=0x7f0f00b3;
       public static final int SCUTest_content_6=0x7f0f00b4;public static final int SCUTest_content_7=0x7f0f00b5;public static final int SCUTest_content_8=0x7f0f00b6;public static final int SCUTest_content_9=0x7f0f00b7;
       public static final int SCUTest_content_10=0x7f0f00ad;public static final int SCUTest_content_11=0x7f0f00ae;public static final int SCUTest_content_12=0x7f0f00af;
       

		public static final int camera_TB_yamaha=0x7f0f0162;
		public static final int camera_TB_sym=0x7f0f0161;
		public static final int camera_TB_honda=0x7f0f0160;
		public static final int camera_VTTX=0x7f0f0167;
		public static final int camera_VTTSD=0x7f0f0166;
		public static final int camera_BTN=0x7f0f0156;
		public static final int camera_BTNFN=0x7f0f0158;
		public static final int camera_TB=0x7f0f015c;
		public static final int camera_KT=0x7f0f0159;
		public static final int camera_BTNDONE=0x7f0f0157;
		public static final int camera_TBDONE2=0x7f0f015d;
		public static final int camera_TBDONEare=0x7f0f015e;
		public static final int camera_TBDONEis=0x7f0f015f;
		
		
		public static final int camera_TBclickBTN=0x7f0f0163;
		public static final int camera_TBclickCho=0x7f0f0164;
		public static final int camera_Update=0x7f0f0165;
		public static final int camera_NhanTH=0x7f0f015a;
		public static final int camera_NhanTH1=0x7f0f015b;
		
		public static final int battery_1=0x7f0f0132;
		public static final int battery_2=0x7f0f0133;
		public static final int battery_22=0x7f0f0134;
		public static final int battery_3=0x7f0f0135;
		public static final int battery_4=0x7f0f0136;
		public static final int battery_5=0x7f0f0137;
		public static final int battery_6=0x7f0f0138;
		public static final int battery_7=0x7f0f0139;
		public static final int battery_8=0x7f0f013a;
		
		public static final int arrStrColor1=0x7f0f0108;
		public static final int arrStrColor2=0x7f0f010c;public static final int arrStrColor3=0x7f0f010d;public static final int arrStrColor4=0x7f0f010e;public static final int arrStrColor5=0x7f0f010f;public static final int arrStrColor6=0x7f0f0110;public static final int arrStrColor7=0x7f0f0111;public static final int arrStrColor8=0x7f0f0112;
		public static final int arrStrColor9=0x7f0f0113;public static final int arrStrColor10=0x7f0f0109;public static final int arrStrColor11=0x7f0f010a;public static final int arrStrColor12=0x7f0f010b;
		
		public static final int af_title_1=0x7f0f0103;public static final int af_title_2=0x7f0f0104;
		public static final int app_name=0x7f0f0106;
		
		public static final int btn_dimiss1=0x7f0f0141;

    // moved from R.3.java


        public static final int diagnostics_content191=0x7f0f01e7;

        public static final int diagnostics_content192=0x7f0f01e8;

        public static final int diagnostics_content193=0x7f0f01e9;

        public static final int diagnostics_content194=0x7f0f01ea;

        public static final int diagnostics_content195=0x7f0f01eb;

        public static final int diagnostics_content196=0x7f0f01ec;

        public static final int diagnostics_content197=0x7f0f01ed;

        public static final int diagnostics_content1971=0x7f0f01ee;

        public static final int diagnostics_content198=0x7f0f01ef;

        public static final int diagnostics_content199=0x7f0f01f0;

        public static final int diagnostics_content2=0x7f0f01f1;

        public static final int diagnostics_content20=0x7f0f01f2;

        public static final int diagnostics_content200=0x7f0f01f3;

        public static final int diagnostics_content201=0x7f0f01f4;

        public static final int diagnostics_content202=0x7f0f01f5;

        public static final int diagnostics_content203=0x7f0f01f6;

        public static final int diagnostics_content204=0x7f0f01f7;

        public static final int diagnostics_content205=0x7f0f01f8;

        public static final int diagnostics_content206=0x7f0f01f9;

        public static final int diagnostics_content207=0x7f0f01fa;

        public static final int diagnostics_content208=0x7f0f01fb;

        public static final int diagnostics_content209=0x7f0f01fc;

        public static final int diagnostics_content210=0x7f0f01fd;

        public static final int diagnostics_content211=0x7f0f01fe;

        public static final int diagnostics_content212=0x7f0f01ff;

        public static final int diagnostics_content213=0x7f0f0200;

        public static final int diagnostics_content214=0x7f0f0201;

        public static final int diagnostics_content215=0x7f0f0202;

        public static final int diagnostics_content216=0x7f0f0203;

        public static final int diagnostics_content217=0x7f0f0204;

        public static final int diagnostics_content218=0x7f0f0205;

        public static final int diagnostics_content219=0x7f0f0206;

        public static final int diagnostics_content22=0x7f0f0207;

        public static final int diagnostics_content220=0x7f0f0208;

        public static final int diagnostics_content23=0x7f0f0209;

        public static final int diagnostics_content24=0x7f0f020a;

        public static final int diagnostics_content25=0x7f0f020b;

        public static final int diagnostics_content26=0x7f0f020c;

        public static final int diagnostics_content27=0x7f0f020d;

        public static final int diagnostics_content28=0x7f0f020e;

        public static final int diagnostics_content29=0x7f0f020f;

        public static final int diagnostics_content3=0x7f0f0210;

        public static final int diagnostics_content30=0x7f0f0211;

        public static final int diagnostics_content31=0x7f0f0212;

        public static final int diagnostics_content32=0x7f0f0213;

        public static final int diagnostics_content33=0x7f0f0214;

        public static final int diagnostics_content34=0x7f0f0215;

        public static final int diagnostics_content35=0x7f0f0216;

        public static final int diagnostics_content36=0x7f0f0217;

        public static final int diagnostics_content37=0x7f0f0218;

        public static final int diagnostics_content38=0x7f0f0219;

        public static final int diagnostics_content39=0x7f0f021a;

        public static final int diagnostics_content4=0x7f0f021b;

        public static final int diagnostics_content40=0x7f0f021c;

        public static final int diagnostics_content41=0x7f0f021d;

        public static final int diagnostics_content42=0x7f0f021e;

        public static final int diagnostics_content43=0x7f0f021f;

        public static final int diagnostics_content44=0x7f0f0220;

        public static final int diagnostics_content45=0x7f0f0221;

        public static final int diagnostics_content46=0x7f0f0222;

        public static final int diagnostics_content47=0x7f0f0223;

        public static final int diagnostics_content48=0x7f0f0224;

        public static final int diagnostics_content49=0x7f0f0225;

        public static final int diagnostics_content5=0x7f0f0226;

        public static final int diagnostics_content50=0x7f0f0227;

        public static final int diagnostics_content51=0x7f0f0228;

        public static final int diagnostics_content52=0x7f0f0229;

        public static final int diagnostics_content53=0x7f0f022a;

        public static final int diagnostics_content54=0x7f0f022b;

        public static final int diagnostics_content55=0x7f0f022c;

        public static final int diagnostics_content56=0x7f0f022d;

        public static final int diagnostics_content57=0x7f0f022e;

        public static final int diagnostics_content58=0x7f0f022f;

        public static final int diagnostics_content59=0x7f0f0230;

        public static final int diagnostics_content6=0x7f0f0231;

        public static final int diagnostics_content60=0x7f0f0232;

        public static final int diagnostics_content61=0x7f0f0233;

        public static final int diagnostics_content62=0x7f0f0234;

        public static final int diagnostics_content63=0x7f0f0235;

        public static final int diagnostics_content64=0x7f0f0236;

        public static final int diagnostics_content65=0x7f0f0237;

        public static final int diagnostics_content66=0x7f0f0238;

        public static final int diagnostics_content67=0x7f0f0239;

        public static final int diagnostics_content68=0x7f0f023a;

        public static final int diagnostics_content69=0x7f0f023b;

        public static final int diagnostics_content7=0x7f0f023c;

        public static final int diagnostics_content70=0x7f0f023d;

        public static final int diagnostics_content71=0x7f0f023e;

        public static final int diagnostics_content72=0x7f0f023f;

        public static final int diagnostics_content73=0x7f0f0240;

        public static final int diagnostics_content74=0x7f0f0241;

        public static final int diagnostics_content75=0x7f0f0242;

        public static final int diagnostics_content76=0x7f0f0243;

        public static final int diagnostics_content77=0x7f0f0244;

        public static final int diagnostics_content78=0x7f0f0245;

        public static final int diagnostics_content79=0x7f0f0246;

        public static final int diagnostics_content8=0x7f0f0247;

        public static final int diagnostics_content80=0x7f0f0248;

        public static final int diagnostics_content81=0x7f0f0249;

        public static final int diagnostics_content82=0x7f0f024a;

        public static final int diagnostics_content83=0x7f0f024b;

        public static final int diagnostics_content84=0x7f0f024c;

        public static final int diagnostics_content85=0x7f0f024d;

        public static final int diagnostics_content86=0x7f0f024e;

        public static final int diagnostics_content87=0x7f0f024f;

        public static final int diagnostics_content88=0x7f0f0250;

        public static final int diagnostics_content89=0x7f0f0251;

        public static final int diagnostics_content9=0x7f0f0252;

        public static final int diagnostics_content90=0x7f0f0253;

        public static final int diagnostics_content91=0x7f0f0254;

        public static final int diagnostics_content92=0x7f0f0255;

        public static final int diagnostics_content93=0x7f0f0256;

        public static final int diagnostics_content94=0x7f0f0257;

        public static final int diagnostics_content95=0x7f0f0258;

        public static final int diagnostics_content96=0x7f0f0259;

        public static final int diagnostics_content97=0x7f0f025a;

        public static final int diagnostics_content98=0x7f0f025b;

        public static final int diagnostics_content99=0x7f0f025c;

        public static final int diagnostics_title=0x7f0f025d;

        public static final int diagnostics_title_1=0x7f0f025e;

        public static final int diagnostics_title_check_reusult=0x7f0f025f;

        public static final int diagnostics_title_hint=0x7f0f0260;

        public static final int diagnostics_title_note=0x7f0f0261;

        public static final int diagnostics_title_notification=0x7f0f0262;

        public static final int diagnostics_title_question=0x7f0f0263;

        public static final int diagnostics_title_request=0x7f0f0264;

        public static final int diagnostics_title_request_turn1=0x7f0f0265;

        public static final int diagnostics_title_request_turn2=0x7f0f0266;

        public static final int diagnostics_title_request_turn3=0x7f0f0267;

        public static final int diagnostics_title_status=0x7f0f0268;

        public static final int diagnostics_title_success=0x7f0f0269;

        public static final int diagnostics_title_warning=0x7f0f026a;

        public static final int diagnostics_waitting=0x7f0f026b;

        public static final int diagnostics_waitting1=0x7f0f026c;

        public static final int diagnostics_waitting2=0x7f0f026d;

        public static final int dialog_1=0x7f0f026e;

        public static final int dialog_2=0x7f0f026f;

        public static final int dialog_3=0x7f0f0270;

        public static final int dialog_4=0x7f0f0271;

        public static final int dialog_5=0x7f0f0272;

        public static final int dialog_active_info_adress=0x7f0f0273;

        public static final int dialog_active_info_btn=0x7f0f0274;

        public static final int dialog_active_info_content=0x7f0f0275;

        public static final int dialog_active_info_content1=0x7f0f0276;

        public static final int dialog_active_info_content2=0x7f0f0277;

        public static final int dialog_active_info_copany=0x7f0f0278;

        public static final int dialog_active_info_mail=0x7f0f0279;

        public static final int dialog_active_info_name=0x7f0f027a;

        public static final int dialog_active_info_phone=0x7f0f027b;

        public static final int dialog_active_info_product=0x7f0f027c;

        public static final int dialog_active_info_title_1=0x7f0f027d;

        public static final int dialog_active_info_title_2=0x7f0f027e;

        public static final int dialog_active_info_title_3=0x7f0f027f;

        public static final int dialog_active_info_update_hardware=0x7f0f0280;

        public static final int dialog_active_info_update_software=0x7f0f0281;

        public static final int document_content_1=0x7f0f0282;

        public static final int document_content_2=0x7f0f0283;

        public static final int document_content_3=0x7f0f0284;

        public static final int ecu_VTTSD=0x7f0f0285;

        public static final int ecu_VTTX=0x7f0f0286;

        public static final int emulatesignals_content_1=0x7f0f0287;

        public static final int emulatesignals_content_2=0x7f0f0288;

        public static final int emulatesignals_content_3=0x7f0f0289;

        public static final int emulatesignals_content_4=0x7f0f028a;

        public static final int emulatesignals_content_5=0x7f0f028b;

        public static final int emulatesignals_content_6=0x7f0f028c;

        public static final int emulatesignals_content_7=0x7f0f028d;

        public static final int emulatesignals_title_1=0x7f0f028e;

        public static final int emulatesignals_title_10=0x7f0f028f;

        public static final int emulatesignals_title_11=0x7f0f0290;

        public static final int emulatesignals_title_12=0x7f0f0291;

        public static final int emulatesignals_title_13=0x7f0f0292;

        public static final int emulatesignals_title_2=0x7f0f0293;

        public static final int emulatesignals_title_3=0x7f0f0294;

        public static final int emulatesignals_title_4=0x7f0f0295;

        public static final int emulatesignals_title_5=0x7f0f0296;

        public static final int emulatesignals_title_6=0x7f0f0297;

        public static final int emulatesignals_title_7=0x7f0f0298;

        public static final int emulatesignals_title_8=0x7f0f0299;

        public static final int emulatesignals_title_9=0x7f0f029a;

        public static final int errer_cd=0x7f0f029b;

        public static final int errorConnectServer=0x7f0f029c;

        public static final int error_TB=0x7f0f029d;

        public static final int expiry_date=0x7f0f029e;

        public static final int findfault_1=0x7f0f02a1;

        public static final int findfault_10=0x7f0f02a2;

        public static final int findfault_11=0x7f0f02a3;

        public static final int findfault_12=0x7f0f02a4;

        public static final int findfault_13=0x7f0f02a5;

        public static final int findfault_14=0x7f0f02a6;

        public static final int findfault_15=0x7f0f02a7;

        public static final int findfault_16=0x7f0f02a8;

        public static final int findfault_17=0x7f0f02a9;

        public static final int findfault_18=0x7f0f02aa;

        public static final int findfault_19=0x7f0f02ab;

        public static final int findfault_2=0x7f0f02ac;

        public static final int findfault_20=0x7f0f02ad;

        public static final int findfault_21=0x7f0f02ae;

        public static final int findfault_3=0x7f0f02af;

        public static final int findfault_4=0x7f0f02b0;

        public static final int findfault_5=0x7f0f02b1;

        public static final int findfault_6=0x7f0f02b2;

        public static final int findfault_7=0x7f0f02b3;

        public static final int findfault_8=0x7f0f02b4;

        public static final int findfault_9=0x7f0f02b5;

        public static final int findfault_op_2=0x7f0f02b6;

        public static final int findfault_op_23=0x7f0f02b7;

        public static final int findfault_op_3=0x7f0f02b8;

        public static final int findfault_sug_2=0x7f0f02b9;

        public static final int findfault_sug_23=0x7f0f02ba;

        public static final int findfault_sug_3=0x7f0f02bb;

        public static final int folder_1=0x7f0f02bc;

        public static final int folder_2=0x7f0f02bd;

        public static final int folder_3=0x7f0f02be;

        public static final int folder_4=0x7f0f02bf;

        public static final int folder_5=0x7f0f02c0;

        public static final int folder_6=0x7f0f02c1;

        public static final int folder_Download=0x7f0f02c2;

        public static final int folder_Screenshots=0x7f0f02c3;

        public static final int folder_camera=0x7f0f02c4;

        public static final int graphic_1=0x7f0f02c5;

        public static final int graphic_2=0x7f0f02c6;

        public static final int huongdan_1=0x7f0f02c8;

        public static final int huongdan_2=0x7f0f02c9;

        public static final int huongdan_3=0x7f0f02ca;

        public static final int immo_content1=0x7f0f02cb;

        public static final int immo_content10=0x7f0f02cc;

        public static final int immo_content11=0x7f0f02cd;

        public static final int immo_content12=0x7f0f02ce;

        public static final int immo_content121=0x7f0f02cf;

        public static final int immo_content122=0x7f0f02d0;

        public static final int immo_content123=0x7f0f02d1;

        public static final int immo_content124=0x7f0f02d2;

        public static final int immo_content13=0x7f0f02d3;

        public static final int immo_content15=0x7f0f02d4;

        public static final int immo_content16=0x7f0f02d5;

        public static final int immo_content17=0x7f0f02d6;

        public static final int immo_content19=0x7f0f02d7;

        public static final int immo_content2=0x7f0f02d8;

        public static final int immo_content20=0x7f0f02d9;

        public static final int immo_content21=0x7f0f02da;

        public static final int immo_content22=0x7f0f02db;

        public static final int immo_content23=0x7f0f02dc;

        public static final int immo_content24=0x7f0f02dd;

        public static final int immo_content3=0x7f0f02de;

        public static final int immo_content4=0x7f0f02df;

        public static final int immo_content5=0x7f0f02e0;

        public static final int immo_content6=0x7f0f02e1;

        public static final int immo_content7=0x7f0f02e2;

        public static final int immo_content8=0x7f0f02e3;

        public static final int immo_content9=0x7f0f02e4;

        public static final int immo_title1=0x7f0f02e5;

        public static final int immo_title2=0x7f0f02e6;

        public static final int immo_title3=0x7f0f02e7;

        public static final int info=0x7f0f02e8;

        public static final int info_layout1=0x7f0f02e9;

        public static final int info_layout10=0x7f0f02ea;

        public static final int info_layout2=0x7f0f02eb;

        public static final int info_layout3=0x7f0f02ec;

        public static final int info_layout4=0x7f0f02ed;

        public static final int info_layout5=0x7f0f02ee;

        public static final int info_layout6=0x7f0f02ef;

        public static final int info_layout7=0x7f0f02f0;

        public static final int info_layout8=0x7f0f02f1;

        public static final int info_layout9=0x7f0f02f2;

        public static final int info_text1=0x7f0f02f3;

        public static final int info_text10=0x7f0f02f4;

        public static final int info_text11=0x7f0f02f5;

        public static final int info_text12=0x7f0f02f6;

        public static final int info_text13=0x7f0f02f7;

        public static final int info_text14=0x7f0f02f8;

        public static final int info_text15=0x7f0f02f9;

        public static final int info_text16=0x7f0f02fa;

        public static final int info_text17=0x7f0f02fb;

        public static final int info_text18=0x7f0f02fc;

        public static final int info_text19=0x7f0f02fd;

        public static final int info_text2=0x7f0f02fe;

        public static final int info_text3=0x7f0f02ff;

        public static final int info_text4=0x7f0f0300;

        public static final int info_text5=0x7f0f0301;

        public static final int info_text6=0x7f0f0302;

        public static final int info_text7=0x7f0f0303;

        public static final int info_text8=0x7f0f0304;

        public static final int info_text9=0x7f0f0305;

        public static final int internet=0x7f0f0306;

        public static final int livedata_1=0x7f0f0310;

        public static final int livedata_2=0x7f0f0311;

        public static final int livedata_3=0x7f0f0312;

        public static final int livedata_4=0x7f0f0313;

        public static final int livedata_5=0x7f0f0314;

        public static final int livedata_6=0x7f0f0315;

        public static final int livedata_menu_1=0x7f0f0316;

        public static final int livedata_menu_2=0x7f0f0317;

        public static final int livedata_menu_3=0x7f0f0318;

        public static final int livedata_sort_system_1=0x7f0f0319;

        public static final int livedata_sort_system_11=0x7f0f031a;

        public static final int livedata_sort_system_2=0x7f0f031b;

        public static final int livedata_sort_system_21=0x7f0f031c;

        public static final int livedata_sort_system_3=0x7f0f031d;

        public static final int livedata_sort_system_4=0x7f0f031e;

        public static final int livedata_sort_system_5=0x7f0f031f;

        public static final int livedata_sort_system_51=0x7f0f0320;

        public static final int livedata_sort_system_6=0x7f0f0321;

        public static final int livedata_sort_system_7=0x7f0f0322;

        public static final int livedata_sort_system_8=0x7f0f0323;

        public static final int livedata_sort_system_9=0x7f0f0324;

        public static final int livedata_value_1=0x7f0f0325;

        public static final int livedata_value_10=0x7f0f0326;

        public static final int livedata_value_11=0x7f0f0327;

        public static final int livedata_value_12=0x7f0f0328;

        public static final int livedata_value_13=0x7f0f0329;

        public static final int livedata_value_2=0x7f0f032a;

        public static final int livedata_value_3=0x7f0f032b;

        public static final int livedata_value_4=0x7f0f032c;

        public static final int livedata_value_5=0x7f0f032d;

        public static final int livedata_value_6=0x7f0f032e;

        public static final int livedata_value_7=0x7f0f032f;

        public static final int livedata_value_8=0x7f0f0330;

        public static final int livedata_value_9=0x7f0f0331;

        public static final int manufactory_1=0x7f0f0332;

        public static final int manufactory_10=0x7f0f0333;

        public static final int manufactory_2=0x7f0f0334;

        public static final int manufactory_3=0x7f0f0335;

        public static final int manufactory_4=0x7f0f0336;

        public static final int manufactory_5=0x7f0f0337;

        public static final int manufactory_6=0x7f0f0338;

        public static final int manufactory_7=0x7f0f0339;

        public static final int manufactory_8=0x7f0f033a;

        public static final int manufactory_9=0x7f0f033b;

        public static final int new_andress=0x7f0f033d;

        public static final int new_contact=0x7f0f033e;

        public static final int new_info1=0x7f0f033f;

        public static final int new_info2=0x7f0f0340;

        public static final int new_info3=0x7f0f0341;

        public static final int new_info4=0x7f0f0342;

        public static final int new_info5=0x7f0f0343;

        public static final int new_info6=0x7f0f0344;

        public static final int new_info7=0x7f0f0345;

        public static final int new_infokd=0x7f0f0346;

        public static final int new_phone=0x7f0f0347;

        public static final int noteClickYoutube=0x7f0f0348;

        public static final int noti1=0x7f0f0349;

        public static final int noti2=0x7f0f034a;

        public static final int noti3=0x7f0f034b;

        public static final int noti4=0x7f0f034c;

        public static final int noti6=0x7f0f034d;

        public static final int notiODO=0x7f0f034e;

        public static final int notification1=0x7f0f034f;

        public static final int notification2=0x7f0f0350;

        public static final int notification3=0x7f0f0351;

        public static final int notification4=0x7f0f0352;

        public static final int notification5=0x7f0f0353;

        public static final int notification6=0x7f0f0354;

        public static final int notification7=0x7f0f0355;

        public static final int notification8=0x7f0f0356;

        public static final int odo_content1=0x7f0f0357;

        public static final int odo_content10=0x7f0f0358;

        public static final int odo_content101=0x7f0f0359;

        public static final int odo_content11=0x7f0f035a;

        public static final int odo_content12=0x7f0f035b;

        public static final int odo_content13=0x7f0f035c;

        public static final int odo_content14=0x7f0f035d;

        public static final int odo_content15=0x7f0f035e;

        public static final int odo_content16=0x7f0f035f;

        public static final int odo_content17=0x7f0f0360;

        public static final int odo_content18=0x7f0f0361;

        public static final int odo_content19=0x7f0f0362;

        public static final int odo_content20=0x7f0f0363;

        public static final int odo_content21=0x7f0f0364;

        public static final int odo_content22=0x7f0f0365;

        public static final int odo_content23=0x7f0f0366;

        public static final int odo_content24=0x7f0f0367;

        public static final int odo_content25=0x7f0f0368;

        public static final int odo_content26=0x7f0f0369;

        public static final int odo_content27=0x7f0f036a;

        public static final int odo_content28=0x7f0f036b;

        public static final int odo_content29=0x7f0f036c;

        public static final int odo_content30=0x7f0f036d;

        public static final int odo_content31=0x7f0f036e;

        public static final int odo_content32=0x7f0f036f;

        public static final int odo_content33=0x7f0f0370;

        public static final int odo_content34=0x7f0f0371;

        public static final int odo_content35=0x7f0f0372;

        public static final int odo_content36=0x7f0f0373;

        public static final int odo_content37=0x7f0f0374;

        public static final int odo_content38=0x7f0f0375;

        public static final int odo_content39=0x7f0f0376;

        public static final int odo_content4=0x7f0f0377;

        public static final int odo_content5=0x7f0f0378;

        public static final int odo_content6=0x7f0f0379;

        public static final int odo_content7=0x7f0f037a;

        public static final int odo_content8=0x7f0f037b;

        public static final int odo_content9=0x7f0f037c;

        public static final int odo_menu1=0x7f0f037d;

        public static final int odo_menu2=0x7f0f037e;

        public static final int odo_menu3=0x7f0f037f;

        public static final int odo_menu4=0x7f0f0380;

        public static final int odo_menu5=0x7f0f0381;

        public static final int odo_menu6=0x7f0f0382;

        public static final int odo_menu7=0x7f0f0383;

        public static final int odo_menu8=0x7f0f0384;

        public static final int odo_menu9=0x7f0f0385;

        public static final int odo_suggestion1=0x7f0f0386;

        public static final int odo_suggestion2=0x7f0f0387;

        public static final int odo_suggestion3=0x7f0f0388;

        public static final int odo_suggestion4=0x7f0f0389;

        public static final int optionAF_txt1=0x7f0f038a;

        public static final int optionAF_txt2=0x7f0f038b;

        public static final int optionAdjust_txt=0x7f0f038c;

        public static final int out_app=0x7f0f038d;

        public static final int popup_TVUpdate=0x7f0f0393;

        public static final int popup_TVUpdate1=0x7f0f0394;

        public static final int popup_TVUpdate2=0x7f0f0395;

        public static final int popup_activedone=0x7f0f0396;

        public static final int popup_activefail=0x7f0f0397;

        public static final int popup_cdnc=0x7f0f0398;

        public static final int popup_dangkydone=0x7f0f0399;

        public static final int popup_hethan=0x7f0f039a;

        public static final int popup_notSupport=0x7f0f039b;

        public static final int popup_notSupport1=0x7f0f039c;

        public static final int popup_notSupport2=0x7f0f039d;

        public static final int popup_notSupport3=0x7f0f039e;

        public static final int proxy_1=0x7f0f039f;

        public static final int proxy_10=0x7f0f03a0;

        public static final int proxy_11=0x7f0f03a1;

        public static final int proxy_12=0x7f0f03a2;

        public static final int proxy_13=0x7f0f03a3;

        public static final int proxy_14=0x7f0f03a4;

        public static final int proxy_15=0x7f0f03a5;

        public static final int proxy_16=0x7f0f03a6;

        public static final int proxy_17=0x7f0f03a7;

        public static final int proxy_2=0x7f0f03a8;

        public static final int proxy_3=0x7f0f03a9;

        public static final int proxy_4=0x7f0f03aa;

        public static final int proxy_5=0x7f0f03ab;

        public static final int proxy_6=0x7f0f03ac;

        public static final int proxy_7=0x7f0f03ad;

        public static final int proxy_8=0x7f0f03ae;

        public static final int proxy_9=0x7f0f03af;

        public static final int register_adress=0x7f0f03b0;

        public static final int register_bottom=0x7f0f03b1;

        public static final int register_copany=0x7f0f03b2;

        public static final int register_head=0x7f0f03b3;

        public static final int register_mail=0x7f0f03b4;

    // moved from R.4.java


        private string() {}
		public static final int register_name=2131690421;


		public static final int register_phone=2131690422;

		public static final int register_product=2131690423;
		public static final int reloadData_1=2131690424;
		public static final int reloadData_10=2131690425;
		public static final int reloadData_11=2131690426;
		public static final int reloadData_12=2131690427;
		public static final int reloadData_13=2131690428;
		public static final int reloadData_14=2131690429;
		public static final int reloadData_15=2131690430;
		public static final int reloadData_16=2131690431;
		public static final int reloadData_17=2131690432;
		public static final int reloadData_18=2131690433;
		public static final int reloadData_19=2131690434;
		public static final int reloadData_2=2131690435;
		public static final int reloadData_20=2131690436;
		public static final int reloadData_21=2131690437;
		public static final int reloadData_22=2131690438;
		public static final int reloadData_23=2131690439;
		public static final int reloadData_24=2131690440;
		public static final int reloadData_25=2131690441;
		public static final int reloadData_26=2131690442;
		public static final int reloadData_27=2131690443;
		public static final int reloadData_28=2131690444;
		public static final int reloadData_29=2131690445;
		public static final int reloadData_3=2131690446;
		public static final int reloadData_30=2131690447;
		public static final int reloadData_4=2131690448;
		public static final int reloadData_5=2131690449;
		public static final int reloadData_6=2131690450;
		public static final int reloadData_7=2131690451;
		public static final int reloadData_8=2131690452;
		public static final int reloadData_9=2131690453;
		public static final int reloadData_menu1=2131690454;
		public static final int reloadData_menu2=2131690455;
		public static final int reloadData_menu3=2131690456;
		public static final int reloadData_menu4=2131690457;
		public static final int reloadData_menu5=2131690458;
		public static final int reloadData_menu6=2131690459;
		public static final int reloadData_menu7=2131690460;
		public static final int reloadData_menu8=2131690461;
		public static final int reloadData_menu9=2131690462;
		public static final int resistor1=2131690463;
		public static final int resistor10=2131690464;
		public static final int resistor100=2131690465;
		public static final int resistor101=2131690466;
		public static final int resistor102=2131690467;
		public static final int resistor103=2131690468;
		public static final int resistor104=2131690469;
		public static final int resistor105=2131690470;
		public static final int resistor106=2131690471;
		public static final int resistor107=2131690472;
		public static final int resistor108=2131690473;
		public static final int resistor109=2131690474;
		public static final int resistor11=2131690475;
		public static final int resistor110=2131690476;
		public static final int resistor111=2131690477;
		public static final int resistor112=2131690478;
		public static final int resistor113=2131690479;
		public static final int resistor114=2131690480;
		public static final int resistor115=2131690481;
		public static final int resistor116=2131690482;
		public static final int resistor117=2131690483;
		public static final int resistor118=2131690484;
		public static final int resistor119=2131690485;
		public static final int resistor12=2131690486;
		public static final int resistor120=2131690487;
		public static final int resistor121=2131690488;
		public static final int resistor122=2131690489;
		public static final int resistor123=2131690490;
		public static final int resistor124=2131690491;
		public static final int resistor125=2131690492;
		public static final int resistor126=2131690493;
		public static final int resistor127=2131690494;
		public static final int resistor128=2131690495;
		public static final int resistor129=2131690496;
		public static final int resistor13=2131690497;
		public static final int resistor130=2131690498;
		public static final int resistor131=2131690499;
		public static final int resistor132=2131690500;
		public static final int resistor14=2131690501;
		public static final int resistor15=2131690502;
		public static final int resistor16=2131690503;
		public static final int resistor17=2131690504;
		public static final int resistor18=2131690505;
		public static final int resistor19=2131690506;
		public static final int resistor2=2131690507;
		public static final int resistor20=2131690508;
		public static final int resistor21=2131690509;
		public static final int resistor22=2131690510;
		public static final int resistor23=2131690511;
		public static final int resistor24=2131690512;
		public static final int resistor25=2131690513;
		public static final int resistor26=2131690514;
		public static final int resistor27=2131690515;
		public static final int resistor28=2131690516;
		public static final int resistor29=2131690517;
		public static final int resistor3=2131690518;
		public static final int resistor30=2131690519;
		public static final int resistor31=2131690520;
		public static final int resistor32=2131690521;
		public static final int resistor33=2131690522;
		public static final int resistor34=2131690523;
		public static final int resistor36=2131690524;
		public static final int resistor37=2131690525;
		public static final int resistor38=2131690526;
		public static final int resistor39=2131690527;
		public static final int resistor4=2131690528;
		public static final int resistor40=2131690529;
		public static final int resistor41=2131690530;
		public static final int resistor43=2131690531;
		public static final int resistor44=2131690532;
		public static final int resistor46=2131690533;
		public static final int resistor47=2131690534;
		public static final int resistor48=2131690535;
		public static final int resistor49=2131690536;
		public static final int resistor5=2131690537;
		public static final int resistor50=2131690538;
		public static final int resistor51=2131690539;
		public static final int resistor52=2131690540;
		public static final int resistor53=2131690541;
		public static final int resistor54=2131690542;
		public static final int resistor55=2131690543;
		public static final int resistor56=2131690544;
		public static final int resistor57=2131690545;
		public static final int resistor58=2131690546;
		public static final int resistor59=2131690547;
		public static final int resistor6=2131690548;
		public static final int resistor60=2131690549;
		public static final int resistor61=2131690550;
		public static final int resistor62=2131690551;
		public static final int resistor63=2131690552;
		public static final int resistor64=2131690553;
		public static final int resistor65=2131690554;
		public static final int resistor66=2131690555;
		public static final int resistor67=2131690556;
		public static final int resistor68=2131690557;
		public static final int resistor69=2131690558;
		public static final int resistor7=2131690559;
		public static final int resistor70=2131690560;
		public static final int resistor71=2131690561;
		public static final int resistor72=2131690562;
		public static final int resistor73=2131690563;
		public static final int resistor74=2131690564;
		public static final int resistor75=2131690565;
		public static final int resistor76=2131690566;
		public static final int resistor77=2131690567;
		public static final int resistor78=2131690568;
		public static final int resistor79=2131690569;
		public static final int resistor8=2131690570;
		public static final int resistor80=2131690571;
		public static final int resistor81=2131690572;
		public static final int resistor82=2131690573;
		public static final int resistor83=2131690574;
		public static final int resistor84=2131690575;
		public static final int resistor85=2131690576;
		public static final int resistor86=2131690577;
		public static final int resistor87=2131690578;
		public static final int resistor88=2131690579;
		public static final int resistor89=2131690580;
		public static final int resistor9=2131690581;
		public static final int resistor90=2131690582;
		public static final int resistor91=2131690583;
		public static final int resistor92=2131690584;
		public static final int resistor93=2131690585;
		public static final int resistor94=2131690586;
		public static final int resistor95=2131690587;
		public static final int resistor96=2131690588;
		public static final int resistor97=2131690589;
		public static final int resistor98=2131690590;
		public static final int resistor99=2131690591;

		public static final int search_scu_1=2131690593;
		public static final int search_scu_2=2131690594;
		public static final int search_scu_3=2131690595;
		public static final int search_scu_4=2131690596;
		public static final int search_scu_5=2131690597;
		public static final int search_scu_6=2131690598;
		public static final int search_scu_7=2131690599;
		public static final int set0tps_content_1=2131690600;
		public static final int set0tps_content_2=2131690601;
		public static final int smk_add_content1=2131690602;
		public static final int smk_add_content12=2131690603;
		public static final int smk_add_content13=2131690604;
		public static final int smk_add_content14=2131690605;
		public static final int smk_add_content15=2131690606;
		public static final int smk_add_content16=2131690607;
		public static final int smk_add_content17=2131690608;
		public static final int smk_add_content18=2131690609;
		public static final int smk_add_content19=2131690610;
		public static final int smk_add_content2=2131690611;
		public static final int smk_add_content3=2131690612;
		public static final int smk_add_content4=2131690613;
		public static final int smk_add_content5=2131690614;
		public static final int smk_add_content6=2131690615;
		public static final int smk_add_content7=2131690616;
		public static final int smk_add_content9=2131690617;
		public static final int smk_cable_piaggio_1=2131690618;
		public static final int smk_cable_piaggio_2=2131690619;
		public static final int smk_cable_piaggio_3=2131690620;
		public static final int smk_content100=2131690621;
		public static final int smk_content101=2131690622;
		public static final int smk_content102=2131690623;
		public static final int smk_content103=2131690624;
		public static final int smk_content104=2131690625;
		public static final int smk_content105=2131690626;
		public static final int smk_content106=2131690627;
		public static final int smk_content107=2131690628;
		public static final int smk_content108=2131690629;
		public static final int smk_content109=2131690630;
		public static final int smk_content11=2131690631;
		public static final int smk_content110=2131690632;
		public static final int smk_content111=2131690633;
		public static final int smk_content112=2131690634;
		public static final int smk_content113=2131690635;
		public static final int smk_content114=2131690636;
		public static final int smk_content115=2131690637;
		public static final int smk_content116=2131690638;
		public static final int smk_content117=2131690639;
		public static final int smk_content118=2131690640;
		public static final int smk_content119=2131690641;
		public static final int smk_content120=2131690642;
		public static final int smk_content121=2131690643;
		public static final int smk_content122=2131690644;
		public static final int smk_content124=2131690645;
		public static final int smk_content125=2131690646;
		public static final int smk_content126=2131690647;
		public static final int smk_content127=2131690648;
		public static final int smk_content128=2131690649;
		public static final int smk_content129=2131690650;
		public static final int smk_content1291=2131690651;
		public static final int smk_content13=2131690652;
		public static final int smk_content130=2131690653;
		public static final int smk_content131=2131690654;
		public static final int smk_content132=2131690655;
		public static final int smk_content133=2131690656;
		public static final int smk_content134=2131690657;
		public static final int smk_content135=2131690658;
		public static final int smk_content136=2131690659;
		public static final int smk_content137=2131690660;
		public static final int smk_content138=2131690661;
		public static final int smk_content139=2131690662;
		public static final int smk_content14=2131690663;
		public static final int smk_content140=2131690664;
		public static final int smk_content141=2131690665;
		public static final int smk_content142=2131690666;
		public static final int smk_content143=2131690667;
		public static final int smk_content144=2131690668;
		public static final int smk_content145=2131690669;
		public static final int smk_content146=2131690670;
		public static final int smk_content147=2131690671;
		public static final int smk_content148=2131690672;
		public static final int smk_content149=2131690673;
		public static final int smk_content15=2131690674;
		public static final int smk_content150=2131690675;
		public static final int smk_content151=2131690676;
		public static final int smk_content152=2131690677;
		public static final int smk_content17=2131690678;
		public static final int smk_content18=2131690679;
		public static final int smk_content21=2131690680;
		public static final int smk_content22=2131690681;
		public static final int smk_content24=2131690682;
		public static final int smk_content25=2131690683;
		public static final int smk_content26=2131690684;
		public static final int smk_content27=2131690685;
		public static final int smk_content28=2131690686;
		public static final int smk_content29=2131690687;
		public static final int smk_content3=2131690688;
		public static final int smk_content30=2131690689;
		public static final int smk_content31=2131690690;
		public static final int smk_content32=2131690691;
		public static final int smk_content33=2131690692;
		public static final int smk_content37=2131690693;
		public static final int smk_content38=2131690694;
		public static final int smk_content39=2131690695;
		public static final int smk_content40=2131690696;
		public static final int smk_content41=2131690697;
		public static final int smk_content42=2131690698;
		public static final int smk_content43=2131690699;
		public static final int smk_content44=2131690700;
		public static final int smk_content45=2131690701;
		public static final int smk_content46=2131690702;
		public static final int smk_content48=2131690703;
		public static final int smk_content49=2131690704;
		public static final int smk_content50=2131690705;
		public static final int smk_content51=2131690706;
		public static final int smk_content52=2131690707;
		public static final int smk_content53=2131690708;
		public static final int smk_content54=2131690709;
		public static final int smk_content55=2131690710;
		public static final int smk_content56=2131690711;
		public static final int smk_content57=2131690712;
		public static final int smk_content58=2131690713;
		public static final int smk_content60=2131690714;
		public static final int smk_content61=2131690715;
		public static final int smk_content62=2131690716;
		public static final int smk_content65=2131690717;
		public static final int smk_content66=2131690718;
		public static final int smk_content67=2131690719;
		public static final int smk_content68=2131690720;
		public static final int smk_content70=2131690721;
		public static final int smk_content72=2131690722;
		public static final int smk_content73=2131690723;

		public static final int smk_content74=2131690724;
		public static final int smk_content75=2131690725;
		public static final int smk_content78=2131690726;
		public static final int smk_content79=2131690727;
		public static final int smk_content8=2131690728;
		public static final int smk_content80=2131690729;
		public static final int smk_content82=2131690730;
		public static final int smk_content83=2131690731;
		public static final int smk_content84=2131690732;
		public static final int smk_content85=2131690733;
		public static final int smk_content87=2131690734;
		public static final int smk_content88=2131690735;
		public static final int smk_content89=2131690736;
		public static final int smk_content90=2131690737;
		public static final int smk_content900=2131690738;
		public static final int smk_content91=2131690739;
		public static final int smk_content93=2131690740;
		public static final int smk_content94=2131690741;
		public static final int smk_content95=2131690742;
		public static final int smk_content96=2131690743;
		public static final int smk_content97=2131690744;
		public static final int smk_content98=2131690745;
		public static final int smk_content99=2131690746;
		public static final int smk_menu0=2131690747;
		public static final int smk_menu01=2131690748;
		public static final int smk_menu1=2131690749;
		public static final int smk_menu10=2131690750;
		public static final int smk_menu11=2131690751;
		public static final int smk_menu12=2131690752;
		public static final int smk_menu13=2131690753;
		public static final int smk_menu14=2131690754;
		public static final int smk_menu15=2131690755;
		public static final int smk_menu16=2131690756;
		public static final int smk_menu17=2131690757;
		public static final int smk_menu2=2131690758;
		public static final int smk_menu3=2131690759;
		public static final int smk_menu4=2131690760;
		public static final int smk_menu5=2131690761;
		public static final int smk_menu6=2131690762;
		public static final int smk_menu7=2131690763;
		public static final int smk_menu8=2131690764;
		public static final int smk_menu9=2131690765;
		public static final int smk_suggetion1=2131690766;
		public static final int smk_suggetion10=2131690767;
		public static final int smk_suggetion2=2131690768;
		public static final int smk_suggetion3=2131690769;
		public static final int smk_suggetion4=2131690770;
		public static final int smk_suggetion5=2131690771;
		public static final int smk_suggetion6=2131690772;
		public static final int smk_suggetion7=2131690773;
		public static final int smk_suggetion8=2131690774;
		public static final int smk_suggetion9=2131690775;
		public static final int state_1=2131690777;
		public static final int state_10=2131690778;
		public static final int state_11=2131690779;
		public static final int state_2=2131690780;
		public static final int state_3=2131690781;

		public static final int state_4=2131690782;
		public static final int state_5=2131690783;
		public static final int state_6=2131690784;
		public static final int state_7=2131690785;
		public static final int state_8=2131690786;
		public static final int state_9=2131690787;
		public static final int state_vn=2131690788;
		public static final int status_connect=2131690790;
		public static final int status_motoscantab_workking=2131690791;
		public static final int status_off=2131690792;
		public static final int status_on=2131690793;
		public static final int status_reconnect=2131690794;
		public static final int tab_EERR01=2131690795;
		public static final int tab_EERR011=2131690796;
		public static final int tab_EERR0111=2131690797;
		public static final int tab_EERR02=2131690798;
		public static final int tab_EERR03=2131690799;
		public static final int tab_EERR04=2131690800;
		public static final int tab_ERRSPI=2131690801;
		public static final int tab_Livedata=2131690802;
		public static final int tab_Not_Support_DLC=2131690803;
		public static final int tab_Option_AF_Noti=2131690804;
		public static final int tab_Option_AF_txt1=2131690805;
		public static final int tab_Option_AF_txt2=2131690806;
		public static final int tab_Option_DeleteFault=2131690807;
		public static final int tab_Option_DeleteFaultABS=2131690808;
		public static final int tab_Option_DeleteFault_done=2131690809;
		public static final int tab_Option_DeleteFault_txt=2131690810;
		public static final int tab_Option_Info=2131690811;
		public static final int tab_Option_RestoreECM=2131690812;
		public static final int tab_Option_RestoreECM_done=2131690813;
		public static final int tab_Option_Search_Vehicle=2131690814;
		public static final int tab_system_err01=2131690815;
		public static final int tab_system_err02=2131690816;
		public static final int tc_content=2131690817;
		public static final int tc_contentdetail=2131690818;
		public static final int tc_error=2131690819;
		public static final int tc_repair=2131690820;
		public static final int textNoteSearch=2131690821;
		public static final int textSearchNot=2131690822;
		public static final int title_1=2131690823;
		public static final int title_10=2131690824;
		public static final int title_11=2131690825;
		public static final int title_12=2131690826;
		public static final int title_13=2131690827;
		public static final int title_14=2131690828;
		public static final int title_15=2131690829;
		public static final int title_16=2131690830;
		public static final int title_17=2131690831;
		public static final int title_18=2131690832;
		public static final int title_19=2131690833;
		public static final int title_2=2131690834;
		public static final int title_20=2131690835;
		public static final int title_21=2131690836;

		public static final int title_22=2131690837;
		public static final int title_23=2131690838;
		public static final int title_24=2131690839;
		public static final int title_25=2131690840;
		public static final int title_26=2131690841;
		public static final int title_27=2131690842;
		public static final int title_28=2131690843;
		public static final int title_29=2131690844;
		public static final int title_3=2131690845;
		public static final int title_4=2131690846;
		public static final int title_5=2131690847;
		public static final int title_6=2131690848;
		public static final int title_7=2131690849;
		public static final int title_8=2131690850;
		public static final int title_9=2131690851;
		public static final int tps_content1=2131690852;
		public static final int tps_content3=2131690853;
		public static final int tps_content4=2131690854;
		public static final int tps_content5=2131690855;
		public static final int tps_content6=2131690856;
		public static final int tps_content7=2131690857;
		public static final int tps_content8=2131690858;
		public static final int tv_TBCamera=2131690859;
		public static final int txt_1=2131690860;
		public static final int txt_2=2131690861;
		public static final int txt_3=2131690862;

		public static final int txt_4=2131690863;
		public static final int txt_btn_Next=2131690864;
		public static final int txt_btn_back_1=2131690865;
		public static final int txt_btn_next_1=2131690866;
		public static final int txt_minute=2131690867;
		public static final int txt_seconds=2131690868;

        public static final int txt_seconds1=2131690869;
		public static final int unit_1=2131690870;
		public static final int unknown_service=2131690871;
		public static final int update=2131690872;
		public static final int update_day=2131690873;
		public static final int ver_app=2131690874;
		public static final int ver_app_date=2131690875;
		public static final int verification_1=2131690876;
		public static final int verification_2=2131690877;
		public static final int video_headview=2131690878;
		public static final int yamaha_txt1=2131690879;
		public static final int yamaha_txt11=2131690880;
		public static final int yamaha_txt12=2131690881;
		public static final int yamaha_txt2=2131690882;
		public static final int yamaha_txt3=2131690883;
		public static final int yamaha_txt4=2131690884;
		public static final int yamaha_txt5=2131690885;
		public static final int yamaha_txt6=2131690886;
		public static final int yamaha_txt7=2131690887;
		public static final int yamaha_txt8=2131690888;
		public static final int yamaha_txt9=2131690889;

    }

    public static final class style {
        private style() {}

		public static final int AppTheme=2131755014;
	    public static final int FontTheme18=2131755206;
	    public static final int MyActionBar=2131755207;
	    public static final int Mytheme=2131755208;
	    public static final int TestScreenPhone=2131755290;
	    public static final int ThemeContent=2131755425;
		public static final int Theme_MotoscanPhone=2131755423;
    }

    public static final class xml {
        private xml() {}
		public static final int provider_paths=2131886080;

    }

}
