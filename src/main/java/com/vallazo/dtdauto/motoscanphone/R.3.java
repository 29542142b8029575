package com.vallazo.dtdauto.motoscanphone;

/**
 * Generated resource identifiers: the nested string class holds the integer
 * identifiers for string resources.
 */
public final class R {

    public static final class string {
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
    }
}
