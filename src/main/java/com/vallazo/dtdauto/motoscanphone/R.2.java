package com.vallazo.dtdauto.motoscanphone;

/**
 * Excerpt of the generated resource class. This section holds the integer
 * identifiers for the string resources.
 */
public final class R {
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
}
}
