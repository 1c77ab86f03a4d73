package com.caltevik.rscharge;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int bottom_down = 0x7f04000c;

        public static int bottom_up = 0x7f04000d;

        public static int top_down = 0x7f04002e;

        public static int top_up = 0x7f04002f;
    }

    public static final class array {
        private array() {}

        public static int basketSteps = 0x7f030000;

        public static int com_google_android_gms_fonts_certs = 0x7f030001;

        public static int com_google_android_gms_fonts_certs_dev = 0x7f030002;

        public static int com_google_android_gms_fonts_certs_prod = 0x7f030003;

        public static int month_array = 0x7f030004;

        public static int preloaded_fonts = 0x7f030005;

        public static int year_array = 0x7f030006;
    }

    public static final class color {
        private color() {}

        public static int BlackColor = 0x7f060000;

        public static int DarkerGrayTextColor = 0x7f060001;

        public static int LightGrayColor = 0x7f060002;

        public static int LightGrayColor2 = 0x7f060003;

        public static int LightGrayColor3 = 0x7f060004;

        public static int ViewBackColor = 0x7f060005;

        public static int ViewBackColor1 = 0x7f060006;

        public static int ViewBackColor2 = 0x7f060007;

        public static int ViewBackColor3 = 0x7f060008;

        public static int YellowTextColor = 0x7f060009;

        public static int bottommapColor = 0x7f06002b;

        public static int buttonColor1 = 0x7f060032;

        public static int colorAccent = 0x7f060039;

        public static int colorLightBlue = 0x7f06003a;

        public static int colorPrimary = 0x7f06003b;

        public static int colorPrimaryDark = 0x7f06003c;

        public static int colorViewBack3 = 0x7f06003d;

        public static int editTextBackColor1 = 0x7f060073;

        public static int ic_launcher_background = 0x7f06007a;

        public static int ic_launcher_oto_background = 0x7f06007b;

        public static int navTextColor = 0x7f060307;

        public static int redColor = 0x7f06047a;

        public static int textColor = 0x7f060487;

        public static int textColor2 = 0x7f060488;

        public static int textColor3 = 0x7f060489;

        public static int textColor4 = 0x7f06048a;

        public static int textColor5 = 0x7f06048b;

        public static int textColor6 = 0x7f06048c;

        public static int textViewLgray = 0x7f06048d;

        public static int textenableddisabledcolor = 0x7f06048e;

        public static int textenableddisabledcolorpay = 0x7f06048f;

        public static int tintColorIcon = 0x7f060490;
    }

    public static final class dimen {
        private dimen() {}

        public static int fab_margin = 0x7f070090;
    }

    public static final class drawable {
        private drawable() {}

        public static int backicon = 0x7f08007c;

        public static int basket_empty_3x = 0x7f08007d;

        public static int basket_full_3x = 0x7f08007e;

        public static int bat_0 = 0x7f08007f;

        public static int bat_1 = 0x7f080080;

        public static int bat_2 = 0x7f080081;

        public static int bat_3 = 0x7f080082;

        public static int bat_4 = 0x7f080083;

        public static int bat_5 = 0x7f080084;

        public static int bat_6 = 0x7f080085;

        public static int bat_7 = 0x7f080086;

        public static int bat_8 = 0x7f080087;

        public static int bottom_nav_background = 0x7f080088;

        public static int calender_3x = 0x7f080091;

        public static int car22 = 0x7f080092;

        public static int changepw_3x = 0x7f080093;

        public static int checkbox_custom = 0x7f080094;

        public static int checkoff = 0x7f080095;

        public static int checkoff3 = 0x7f080096;

        public static int checkon = 0x7f080097;

        public static int circle = 0x7f080098;

        public static int circle_back_3x = 0x7f080099;

        public static int connector_3x = 0x7f0800ad;

        public static int connectoroff_3x = 0x7f0800ae;

        public static int connectoron_3x = 0x7f0800af;

        public static int custom_info_bubble = 0x7f0800b0;

        public static int customerprofilevc = 0x7f0800b1;

        public static int deletebtn_3x = 0x7f0800b2;

        public static int disclosure = 0x7f0800b8;

        public static int edittextback = 0x7f0800b9;

        public static int edittextback1 = 0x7f0800ba;

        public static int email = 0x7f0800bb;

        public static int filter = 0x7f0800bc;

        public static int filter2_3x = 0x7f0800bd;

        public static int filter50_3x = 0x7f0800be;

        public static int filter_rv_divider = 0x7f0800bf;

        public static int filterall = 0x7f0800c0;

        public static int filtered = 0x7f0800c1;

        public static int homemenu_background = 0x7f0800c4;

        public static int hometrans_3x = 0x7f0800c5;

        public static int ic_back = 0x7f0800c7;

        public static int ic_delete = 0x7f0800ca;

        public static int ic_done_black_24dp = 0x7f0800cb;

        public static int ic_filternew = 0x7f0800cc;

        public static int ic_launcher_background = 0x7f0800ce;

        public static int ic_launcher_foreground = 0x7f0800cf;

        public static int ic_lightning = 0x7f0800d0;

        public static int ic_list_search = 0x7f0800d1;

        public static int ic_masterpass = 0x7f0800d5;

        public static int ic_masterpass_initial = 0x7f0800d6;

        public static int ic_masterpass_inverse = 0x7f0800d7;

        public static int ic_new_route = 0x7f0800dc;

        public static int ic_stat_notif = 0x7f0800de;

        public static int infooperator_3x = 0x7f0800df;

        public static int list50_3x = 0x7f0800e0;

        public static int login2_3x = 0x7f0800e1;

        public static int login3 = 0x7f0800e2;

        public static int logo150 = 0x7f0800e3;

        public static int logo150_blueback = 0x7f0800e4;

        public static int logo150_whiteback = 0x7f0800e5;

        public static int logout2_3x = 0x7f0800e6;

        public static int logout3 = 0x7f0800e7;

        public static int m_wallet_logo = 0x7f0800f3;

        public static int map = 0x7f0800f4;

        public static int map_icon_google = 0x7f0800f5;

        public static int map_icon_yandex = 0x7f0800f6;

        public static int maprange = 0x7f0800f7;

        public static int maprangeall = 0x7f0800f8;

        public static int market2 = 0x7f0800f9;

        public static int mastercard_shortlogo = 0x7f0800fa;

        public static int masterpass_initial = 0x7f0800fb;

        public static int minus = 0x7f080106;

        public static int myprofile2 = 0x7f08012c;

        public static int new_filter = 0x7f08012e;

        public static int new_list = 0x7f08012f;

        public static int new_profile = 0x7f080130;

        public static int new_store = 0x7f080131;

        public static int newcallcenter = 0x7f080132;

        public static int newlogin = 0x7f080133;

        public static int newlogout = 0x7f080134;

        public static int newsss = 0x7f080135;

        public static int newstart = 0x7f080136;

        public static int newstations = 0x7f080137;

        public static int newtrans = 0x7f080138;

        public static int operators = 0x7f080145;

        public static int otherservice2_3x = 0x7f080146;

        public static int otherservice_3x = 0x7f080147;

        public static int password = 0x7f080148;

        public static int phone = 0x7f080149;

        public static int plakatr = 0x7f08014d;

        public static int plus = 0x7f08014e;

        public static int power_3x = 0x7f08014f;

        public static int profile = 0x7f080150;

        public static int profile2_3x = 0x7f080151;

        public static int profile50_3x = 0x7f080152;

        public static int qrframe_3x = 0x7f080153;

        public static int qrview_3x = 0x7f080154;

        public static int questionmark = 0x7f080159;

        public static int radio_button_background = 0x7f08015a;

        public static int radio_button_text_color = 0x7f08015b;

        public static int radius_button_background = 0x7f08015c;

        public static int radius_button_background1 = 0x7f08015d;

        public static int radius_button_main_background = 0x7f08015e;

        public static int radius_button_red_background = 0x7f08015f;

        public static int radius_popup_merchant_background = 0x7f080160;

        public static int radius_profile_background = 0x7f080161;

        public static int radius_trans_background_withborder = 0x7f080162;

        public static int radius_white_background = 0x7f080163;

        public static int rect_back_3x = 0x7f080164;

        public static int rounded_dialog = 0x7f080165;

        public static int rounded_edittext = 0x7f080166;

        public static int route = 0x7f080167;

        public static int servicelist2_3x = 0x7f080168;

        public static int shop4_3x = 0x7f080169;

        public static int sponsorback_2x = 0x7f08016a;

        public static int startchargemap = 0x7f08016b;

        public static int startsharz_3x = 0x7f08016c;

        public static int storeicon = 0x7f08016d;

        public static int tab_indicator_default = 0x7f08016e;

        public static int tab_indicator_selected = 0x7f08016f;

        public static int tab_selector = 0x7f080170;

        public static int tax = 0x7f080171;

        public static int time_3x = 0x7f080173;

        public static int tlamount_3x = 0x7f080174;

        public static int ttrange = 0x7f080177;

        public static int ttrangeeall = 0x7f080178;

        public static int username = 0x7f080179;

        public static int wirecard = 0x7f08017a;
    }

    public static final class font {
        private font() {}

        public static int lato = 0x7f090000;
    }

    public static final class id {
        private id() {}

        public static int CardNumber = 0x7f0a0004;

        public static int appbar = 0x7f0a0054;

        public static int appbarlayout = 0x7f0a0055;

        public static int autocomplete_fragment_end = 0x7f0a005d;

        public static int autocomplete_fragment_start = 0x7f0a005e;

        public static int bottomNav = 0x7f0a0066;

        public static int btnAdd = 0x7f0a006b;

        public static int btnCancel = 0x7f0a006c;

        public static int btnChangePassword = 0x7f0a006d;

        public static int btnContinue = 0x7f0a006e;

        public static int btnDeleteAccount = 0x7f0a006f;

        public static int btnForgotPassword = 0x7f0a0070;

        public static int btnInfo = 0x7f0a0071;

        public static int btnLogin = 0x7f0a0072;

        public static int btnRegister = 0x7f0a0073;

        public static int btnRemove = 0x7f0a0074;

        public static int btnResend = 0x7f0a0075;

        public static int btnReservation = 0x7f0a0076;

        public static int btnSave = 0x7f0a0077;

        public static int btnStartSharz = 0x7f0a0078;

        public static int btnValidate = 0x7f0a0079;

        public static int buttonAdd = 0x7f0a007a;

        public static int buttonAddCreditCard = 0x7f0a007b;

        public static int buttonAddress = 0x7f0a007c;

        public static int buttonAgain = 0x7f0a007d;

        public static int buttonCancel = 0x7f0a007e;

        public static int buttonChangePassword = 0x7f0a007f;

        public static int buttonClose = 0x7f0a0080;

        public static int buttonLayout = 0x7f0a0081;

        public static int buttonNewVehicle = 0x7f0a0082;

        public static int buttonNext = 0x7f0a0083;

        public static int buttonOk = 0x7f0a0084;

        public static int buttonPay = 0x7f0a0086;

        public static int buttonProfile = 0x7f0a0087;

        public static int buttonSTART = 0x7f0a0088;

        public static int buttonSave = 0x7f0a0089;

        public static int buttonStackedFrame = 0x7f0a008a;

        public static int buttonStart = 0x7f0a008b;

        public static int buttonTest = 0x7f0a008c;

        public static int buttonTrnsactions = 0x7f0a008d;

        public static int buttonVehicles = 0x7f0a008e;

        public static int button_first = 0x7f0a008f;

        public static int button_second = 0x7f0a0090;

        public static int buttontt = 0x7f0a0091;

        public static int buttonturkcell = 0x7f0a0092;

        public static int buttonvodafone = 0x7f0a0093;

        public static int cardName = 0x7f0a0097;

        public static int cardView = 0x7f0a0098;

        public static int cardView2 = 0x7f0a0099;

        public static int cardViewDeliveryAddress = 0x7f0a009a;

        public static int cardViewFirm = 0x7f0a009b;

        public static int cardViewInvoiceAddress = 0x7f0a009c;

        public static int cardViewPersonal = 0x7f0a009d;

        public static int cardViewProducts = 0x7f0a009e;

        public static int cardViewStart = 0x7f0a009f;

        public static int cardViewType = 0x7f0a00a0;

        public static int cardviewWizard = 0x7f0a00a1;

        public static int checkBoxEFatura = 0x7f0a00ab;

        public static int checkBoxRememberMe = 0x7f0a00ac;

        public static int checkBoxSelected = 0x7f0a00ad;

        public static int checkTerms = 0x7f0a00ae;

        public static int checkTermsLink = 0x7f0a00af;

        public static int checkboxAvailFilter = 0x7f0a00b1;

        public static int checkboxSameAddress = 0x7f0a00b2;

        public static int clCallCenter = 0x7f0a00b6;

        public static int clFaq = 0x7f0a00b7;

        public static int clFilterMarkers = 0x7f0a00b8;

        public static int clLogin = 0x7f0a00b9;

        public static int clProfile = 0x7f0a00ba;

        public static int clRoute = 0x7f0a00bb;

        public static int clStart = 0x7f0a00bc;

        public static int clStations = 0x7f0a00bd;

        public static int clStore = 0x7f0a00be;

        public static int clTransactions = 0x7f0a00bf;

        public static int constraintLayout = 0x7f0a00c9;

        public static int constraintLayout1 = 0x7f0a00ca;

        public static int constraintLayout2 = 0x7f0a00cb;

        public static int constraintLayout3 = 0x7f0a00cc;

        public static int constraintLayout5 = 0x7f0a00cd;

        public static int constraintLayoutAmentites = 0x7f0a00ce;

        public static int constraintLayoutCharge = 0x7f0a00cf;

        public static int constraintLayoutChargePoint = 0x7f0a00d0;

        public static int constraintLayoutFirm = 0x7f0a00d1;

        public static int constraintLayoutMobile = 0x7f0a00d2;

        public static int constraintLayoutOtherOptions = 0x7f0a00d3;

        public static int constraintLayoutPayMethods = 0x7f0a00d4;

        public static int constraintLayoutPersonal = 0x7f0a00d5;

        public static int constraintLayoutPhones = 0x7f0a00d6;

        public static int constraintLayoutPhotos = 0x7f0a00d7;

        public static int constraintLayoutPsw = 0x7f0a00d8;

        public static int constraintLayoutServices = 0x7f0a00d9;

        public static int constraintLayoutWorkingHours = 0x7f0a00da;

        public static int constraintlayoutPayment = 0x7f0a00db;

        public static int contentView = 0x7f0a00df;

        public static int cvc = 0x7f0a00ea;

        public static int divider = 0x7f0a0101;

        public static int eListViewFaq = 0x7f0a0102;

        public static int eListViewTrans = 0x7f0a0103;

        public static int editTextAddress1 = 0x7f0a0112;

        public static int editTextAddress2 = 0x7f0a0113;

        public static int editTextAmount = 0x7f0a0114;

        public static int editTextCardNo = 0x7f0a0115;

        public static int editTextCitizenId = 0x7f0a0116;

        public static int editTextCode = 0x7f0a0117;

        public static int editTextCompanyName = 0x7f0a0118;

        public static int editTextDeliveryAddress1 = 0x7f0a0119;

        public static int editTextDeliveryAddress2 = 0x7f0a011a;

        public static int editTextDeliveryPostalCode = 0x7f0a011b;

        public static int editTextEmail = 0x7f0a011c;

        public static int editTextLastName = 0x7f0a011d;

        public static int editTextName = 0x7f0a011e;

        public static int editTextNameLastname = 0x7f0a011f;

        public static int editTextOTP = 0x7f0a0120;

        public static int editTextOldPass = 0x7f0a0121;

        public static int editTextOtp = 0x7f0a0122;

        public static int editTextPass1 = 0x7f0a0123;

        public static int editTextPass2 = 0x7f0a0124;

        public static int editTextPassword = 0x7f0a0125;

        public static int editTextPhone = 0x7f0a0126;

        public static int editTextPhoneNumber = 0x7f0a0127;

        public static int editTextPin = 0x7f0a0128;

        public static int editTextPlate = 0x7f0a0129;

        public static int editTextPostalCode = 0x7f0a012a;

        public static int editTextPsw1 = 0x7f0a012b;

        public static int editTextPsw2 = 0x7f0a012c;

        public static int editTextSMSCode1 = 0x7f0a012d;

        public static int editTextSMSCode2 = 0x7f0a012e;

        public static int editTextSMSCode3 = 0x7f0a012f;

        public static int editTextSMSCode4 = 0x7f0a0130;

        public static int editTextSharzCardNo = 0x7f0a0131;

        public static int editTextTaxNo = 0x7f0a0132;

        public static int editTextTaxOffice = 0x7f0a0133;

        public static int expMonth = 0x7f0a013c;

        public static int expYear = 0x7f0a013d;

        public static int fragment_containter = 0x7f0a0150;

        public static int guideline2 = 0x7f0a015c;

        public static int imageView = 0x7f0a016b;

        public static int imageView1 = 0x7f0a016c;

        public static int imageView10 = 0x7f0a016d;

        public static int imageView11 = 0x7f0a016e;

        public static int imageView12 = 0x7f0a016f;

        public static int imageView13 = 0x7f0a0170;

        public static int imageView14 = 0x7f0a0171;

        public static int imageView15 = 0x7f0a0172;

        public static int imageView16 = 0x7f0a0173;

        public static int imageView17 = 0x7f0a0174;

        public static int imageView18 = 0x7f0a0175;

        public static int imageView19 = 0x7f0a0176;

        public static int imageView2 = 0x7f0a0177;

        public static int imageView20 = 0x7f0a0178;

        public static int imageView21 = 0x7f0a0179;

        public static int imageView22 = 0x7f0a017a;

        public static int imageView23 = 0x7f0a017b;

        public static int imageView24 = 0x7f0a017c;

        public static int imageView26 = 0x7f0a017d;

        public static int imageView27 = 0x7f0a017e;

        public static int imageView28 = 0x7f0a017f;

        public static int imageView29 = 0x7f0a0180;

        public static int imageView3 = 0x7f0a0181;

        public static int imageView30 = 0x7f0a0182;

        public static int imageView31 = 0x7f0a0183;

        public static int imageView310 = 0x7f0a0184;

        public static int imageView3101 = 0x7f0a0185;

        public static int imageView311 = 0x7f0a0186;

        public static int imageView4 = 0x7f0a0187;

        public static int imageView5 = 0x7f0a0188;

        public static int imageView6 = 0x7f0a0189;

        public static int imageView7 = 0x7f0a018a;

        public static int imageView8 = 0x7f0a018b;

        public static int imageView9 = 0x7f0a018c;

        public static int imageViewBack = 0x7f0a018d;

        public static int imageViewBasket = 0x7f0a018e;

        public static int imageViewBat = 0x7f0a018f;

        public static int imageViewClearFilter = 0x7f0a0190;

        public static int imageViewClose = 0x7f0a0191;

        public static int imageViewConTypeImage = 0x7f0a0192;

        public static int imageViewCountry = 0x7f0a0193;

        public static int imageViewDelete = 0x7f0a0194;

        public static int imageViewFilter = 0x7f0a0195;

        public static int imageViewFilterAll = 0x7f0a0196;

        public static int imageViewFiltered = 0x7f0a0197;

        public static int imageViewGoogleMaps = 0x7f0a0198;

        public static int imageViewIcon = 0x7f0a0199;

        public static int imageViewList = 0x7f0a019a;

        public static int imageViewLocation = 0x7f0a019b;

        public static int imageViewLogin = 0x7f0a019c;

        public static int imageViewLogo = 0x7f0a019d;

        public static int imageViewLogout = 0x7f0a019e;

        public static int imageViewMasterPass = 0x7f0a019f;

        public static int imageViewPager = 0x7f0a01a0;

        public static int imageViewPhoto = 0x7f0a01a1;

        public static int imageViewPlate = 0x7f0a01a2;

        public static int imageViewProduct = 0x7f0a01a3;

        public static int imageViewProduct1 = 0x7f0a01a4;

        public static int imageViewProduct2 = 0x7f0a01a5;

        public static int imageViewProduct3 = 0x7f0a01a6;

        public static int imageViewProfile = 0x7f0a01a7;

        public static int imageViewRange = 0x7f0a01a8;

        public static int imageViewRemove = 0x7f0a01a9;

        public static int imageViewRoute = 0x7f0a01aa;

        public static int imageViewServiceList = 0x7f0a01ab;

        public static int imageViewServicePhoto = 0x7f0a01ac;

        public static int imageViewServieImage = 0x7f0a01ad;

        public static int imageViewSharz = 0x7f0a01ae;

        public static int imageViewSharz2 = 0x7f0a01af;

        public static int imageViewStatus = 0x7f0a01b0;

        public static int imageViewYandexNav = 0x7f0a01b1;

        public static int imageViewqrView = 0x7f0a01b2;

        public static int imgSlider = 0x7f0a01b3;

        public static int linearLayout = 0x7f0a01c7;

        public static int linearLayout2 = 0x7f0a01c8;

        public static int linearLayout3 = 0x7f0a01c9;

        public static int linearLayout4 = 0x7f0a01ca;

        public static int linearLayout5 = 0x7f0a01cb;

        public static int linearLayout6 = 0x7f0a01cc;

        public static int linearLayoutAvail = 0x7f0a01cd;

        public static int linearLayoutCityDistrict = 0x7f0a01ce;

        public static int linearLayoutDeliveryCityDistrict = 0x7f0a01cf;

        public static int linearLayoutInsertPoint = 0x7f0a01d0;

        public static int linearLayoutType = 0x7f0a01d1;

        public static int listViewPopup = 0x7f0a01d3;

        public static int listviewChargePoint = 0x7f0a01d5;

        public static int listviewConnectors = 0x7f0a01d6;

        public static int listviewCreditCards = 0x7f0a01d7;

        public static int listviewOtherOptions = 0x7f0a01d8;

        public static int listviewProducts = 0x7f0a01d9;

        public static int listviewRoutePoints = 0x7f0a01da;

        public static int listviewServices = 0x7f0a01db;

        public static int listviewSharzCards = 0x7f0a01dc;

        public static int listviewTransactions = 0x7f0a01dd;

        public static int listviewWorkingHours = 0x7f0a01de;

        public static int listviewcreditcard = 0x7f0a01df;

        public static int listviewfleetCards = 0x7f0a01e0;

        public static int llCards = 0x7f0a01e1;

        public static int map = 0x7f0a01e3;

        public static int material_background = 0x7f0a01e8;

        public static int message_content_view = 0x7f0a01ff;

        public static int mpwebview = 0x7f0a0209;

        public static int number = 0x7f0a0234;

        public static int pin = 0x7f0a0256;

        public static int productContainer = 0x7f0a026c;

        public static int radiobuttonAc = 0x7f0a0270;

        public static int radiobuttonAll = 0x7f0a0271;

        public static int radiobuttonCameraClose = 0x7f0a0272;

        public static int radiobuttonCameraOpen = 0x7f0a0273;

        public static int radiobuttonChargeCard = 0x7f0a0274;

        public static int radiobuttonCreditCard = 0x7f0a0275;

        public static int radiobuttonDc = 0x7f0a0276;

        public static int radiobuttonFirm = 0x7f0a0277;

        public static int radiobuttonMobile = 0x7f0a0278;

        public static int radiobuttonPersonal = 0x7f0a0279;

        public static int radiogroupCamera = 0x7f0a027a;

        public static int radiogroupDcType = 0x7f0a027b;

        public static int radiogroupMapType = 0x7f0a027c;

        public static int radiogroupPayType = 0x7f0a027d;

        public static int radiogroupPaymentType = 0x7f0a027e;

        public static int ratingBarAvgScore = 0x7f0a027f;

        public static int ratingBarScore = 0x7f0a0280;

        public static int resendTimer = 0x7f0a0284;

        public static int rvFilters = 0x7f0a028c;

        public static int rvVehicleList = 0x7f0a028d;

        public static int save = 0x7f0a028f;

        public static int scrollViewMobile = 0x7f0a0299;

        public static int spinnerCarBrand = 0x7f0a02b9;

        public static int spinnerCarModel = 0x7f0a02ba;

        public static int spinnerCity = 0x7f0a02bb;

        public static int spinnerCountry = 0x7f0a02bc;

        public static int spinnerDeliveryCity = 0x7f0a02bd;

        public static int spinnerDeliveryDistrict = 0x7f0a02be;

        public static int spinnerDistrict = 0x7f0a02bf;

        public static int spinnerPlateList = 0x7f0a02c0;

        public static int spinnerPriceList = 0x7f0a02c1;

        public static int surfaceView = 0x7f0a02d8;

        public static int switchVerify = 0x7f0a02d9;

        public static int tabDots = 0x7f0a02da;

        public static int textView = 0x7f0a02f1;

        public static int textView10 = 0x7f0a02f2;

        public static int textView11 = 0x7f0a02f3;

        public static int textView12 = 0x7f0a02f4;

        public static int textView13 = 0x7f0a02f5;

        public static int textView14 = 0x7f0a02f6;

        public static int textView15 = 0x7f0a02f7;

        public static int textView16 = 0x7f0a02f8;

        public static int textView17 = 0x7f0a02f9;

        public static int textView18 = 0x7f0a02fa;

        public static int textView19 = 0x7f0a02fb;

        public static int textView2 = 0x7f0a02fc;

        public static int textView20 = 0x7f0a02fd;

        public static int textView21 = 0x7f0a02fe;

        public static int textView22 = 0x7f0a02ff;

        public static int textView23 = 0x7f0a0300;

        public static int textView24 = 0x7f0a0301;

        public static int textView245 = 0x7f0a0302;

        public static int textView25 = 0x7f0a0303;

        public static int textView26 = 0x7f0a0304;

        public static int textView27 = 0x7f0a0305;

        public static int textView28 = 0x7f0a0306;

        public static int textView29 = 0x7f0a0307;

        public static int textView2sss4 = 0x7f0a0308;

        public static int textView2sw6 = 0x7f0a0309;

        public static int textView2sw65 = 0x7f0a030a;

        public static int textView2w6 = 0x7f0a030b;

        public static int textView3 = 0x7f0a030c;

        public static int textView30 = 0x7f0a030d;

        public static int textView31 = 0x7f0a030e;

        public static int textView32 = 0x7f0a030f;

        public static int textView33 = 0x7f0a0310;

        public static int textView34 = 0x7f0a0311;

        public static int textView35 = 0x7f0a0312;

        public static int textView36 = 0x7f0a0313;

        public static int textView37 = 0x7f0a0314;

        public static int textView38 = 0x7f0a0315;

        public static int textView39 = 0x7f0a0316;

        public static int textView4 = 0x7f0a0317;

        public static int textView40 = 0x7f0a0318;

        public static int textView41 = 0x7f0a0319;

        public static int textView42 = 0x7f0a031a;

        public static int textView43 = 0x7f0a031b;

        public static int textView430 = 0x7f0a031c;

        public static int textView4301 = 0x7f0a031d;

        public static int textView431 = 0x7f0a031e;

        public static int textView44 = 0x7f0a031f;

        public static int textView5 = 0x7f0a0320;

        public static int textView6 = 0x7f0a0321;

        public static int textView7 = 0x7f0a0322;

        public static int textView8 = 0x7f0a0323;

        public static int textView9 = 0x7f0a0324;

        public static int textViewAccessTypeName = 0x7f0a0325;

        public static int textViewAddress = 0x7f0a0326;

        public static int textViewAlias = 0x7f0a0327;

        public static int textViewAmenities = 0x7f0a0328;

        public static int textViewAmount = 0x7f0a0329;

        public static int textViewAnswer = 0x7f0a032a;

        public static int textViewAvPower = 0x7f0a032b;

        public static int textViewAvPowerLabel = 0x7f0a032c;

        public static int textViewAvailable = 0x7f0a032d;

        public static int textViewAvgScore = 0x7f0a032e;

        public static int textViewBatPercent = 0x7f0a032f;

        public static int textViewBatStartPercent = 0x7f0a0330;

        public static int textViewCardWallet = 0x7f0a0331;

        public static int textViewCityDistrict = 0x7f0a0332;

        public static int textViewCode = 0x7f0a0333;

        public static int textViewConnectorNr = 0x7f0a0334;

        public static int textViewConnectorTypes = 0x7f0a0335;

        public static int textViewConstant1 = 0x7f0a0336;

        public static int textViewCountryCode = 0x7f0a0337;

        public static int textViewCountryName = 0x7f0a0338;

        public static int textViewCustomerName = 0x7f0a0339;

        public static int textViewDate = 0x7f0a033a;

        public static int textViewDayName = 0x7f0a033b;

        public static int textViewDesc = 0x7f0a033c;

        public static int textViewDescription = 0x7f0a033d;

        public static int textViewDisplayText = 0x7f0a033e;

        public static int textViewDistance = 0x7f0a033f;

        public static int textViewElapsedTime = 0x7f0a0340;

        public static int textViewEnd = 0x7f0a0341;

        public static int textViewEndDate = 0x7f0a0342;

        public static int textViewEnergyUsed = 0x7f0a0343;

        public static int textViewFill = 0x7f0a0344;

        public static int textViewHours = 0x7f0a0345;

        public static int textViewInfo = 0x7f0a0346;

        public static int textViewLineCount = 0x7f0a0347;

        public static int textViewLogin = 0x7f0a0348;

        public static int textViewMaintanence = 0x7f0a0349;

        public static int textViewMerchantName2 = 0x7f0a034a;

        public static int textViewMerchentName = 0x7f0a034b;

        public static int textViewMessage = 0x7f0a034c;

        public static int textViewMobile1 = 0x7f0a034d;

        public static int textViewMobile2 = 0x7f0a034e;

        public static int textViewModel = 0x7f0a034f;

        public static int textViewName = 0x7f0a0350;

        public static int textViewNumber = 0x7f0a0351;

        public static int textViewOpenStatus = 0x7f0a0352;

        public static int textViewOperator = 0x7f0a0353;

        public static int textViewPayDesc = 0x7f0a0354;

        public static int textViewPayMethods = 0x7f0a0355;

        public static int textViewPaymentDesc = 0x7f0a0356;

        public static int textViewPaymentMethodTypeName = 0x7f0a0357;

        public static int textViewPhone1 = 0x7f0a0358;

        public static int textViewPhone2 = 0x7f0a0359;

        public static int textViewPhoneNumber = 0x7f0a035a;

        public static int textViewPlanned = 0x7f0a035b;

        public static int textViewPowerTypeName = 0x7f0a035c;

        public static int textViewPrice = 0x7f0a035d;

        public static int textViewPriceText = 0x7f0a035e;

        public static int textViewProductName = 0x7f0a035f;

        public static int textViewProp = 0x7f0a0360;

        public static int textViewQrCode = 0x7f0a0361;

        public static int textViewQuantity = 0x7f0a0362;

        public static int textViewQuestion = 0x7f0a0363;

        public static int textViewRemain = 0x7f0a0364;

        public static int textViewRememberMe = 0x7f0a0365;

        public static int textViewReservation = 0x7f0a0366;

        public static int textViewSMSCode = 0x7f0a0367;

        public static int textViewServiceName = 0x7f0a0368;

        public static int textViewSharzStatus = 0x7f0a0369;

        public static int textViewSharzTime = 0x7f0a036a;

        public static int textViewSignup = 0x7f0a036b;

        public static int textViewStart = 0x7f0a036c;

        public static int textViewStartDate = 0x7f0a036d;

        public static int textViewStationName = 0x7f0a036e;

        public static int textViewStationPoints = 0x7f0a036f;

        public static int textViewStatus = 0x7f0a0370;

        public static int textViewStatusMessage = 0x7f0a0371;

        public static int textViewTaxText = 0x7f0a0372;

        public static int textViewTitle = 0x7f0a0373;

        public static int textViewTotal = 0x7f0a0374;

        public static int textViewTotalAmount = 0x7f0a0375;

        public static int textViewVerify = 0x7f0a0376;

        public static int textViewVersion = 0x7f0a0377;

        public static int textViewaccestype = 0x7f0a0378;

        public static int textViewkm = 0x7f0a0379;

        public static int textViewqrCode = 0x7f0a037a;

        public static int textViewsdasd = 0x7f0a037b;

        public static int textViewtextmodel = 0x7f0a037c;

        public static int textviewDeliveryAddress = 0x7f0a0387;

        public static int textviewInvoiceAddress = 0x7f0a0388;

        public static int textviewOther = 0x7f0a0389;

        public static int textviewProducts = 0x7f0a038a;

        public static int textviewStatus = 0x7f0a038b;

        public static int textviewSubTitle = 0x7f0a038c;

        public static int textview_first = 0x7f0a038d;

        public static int textview_second = 0x7f0a038e;

        public static int textviewstarAddress = 0x7f0a038f;

        public static int textviewstarCity = 0x7f0a0390;

        public static int textviewstarDistrict = 0x7f0a0391;

        public static int textviewstarPhone = 0x7f0a0392;

        public static int title = 0x7f0a0394;

        public static int toolbar = 0x7f0a0398;

        public static int toolbarTitle = 0x7f0a0399;

        public static int upnestedscrollview = 0x7f0a03a9;

        public static int view = 0x7f0a03ac;

        public static int view10 = 0x7f0a03ad;

        public static int view11 = 0x7f0a03ae;

        public static int view12 = 0x7f0a03af;

        public static int view13 = 0x7f0a03b0;

        public static int view14 = 0x7f0a03b1;

        public static int view15 = 0x7f0a03b2;

        public static int view16 = 0x7f0a03b3;

        public static int view160 = 0x7f0a03b4;

        public static int view17 = 0x7f0a03b5;

        public static int view18 = 0x7f0a03b6;

        public static int view19 = 0x7f0a03b7;

        public static int view1911 = 0x7f0a03b8;

        public static int view20 = 0x7f0a03b9;

        public static int view21 = 0x7f0a03ba;

        public static int view22 = 0x7f0a03bb;

        public static int view23 = 0x7f0a03bc;

        public static int view24 = 0x7f0a03bd;

        public static int view25 = 0x7f0a03be;

        public static int view26 = 0x7f0a03bf;

        public static int view27 = 0x7f0a03c0;

        public static int view28 = 0x7f0a03c1;

        public static int view29 = 0x7f0a03c2;

        public static int view2a1 = 0x7f0a03c3;

        public static int view2a12 = 0x7f0a03c4;

        public static int view3 = 0x7f0a03c5;

        public static int view30 = 0x7f0a03c6;

        public static int view31 = 0x7f0a03c7;

        public static int view32 = 0x7f0a03c8;

        public static int view33 = 0x7f0a03c9;

        public static int view34 = 0x7f0a03ca;

        public static int view35 = 0x7f0a03cb;

        public static int view36 = 0x7f0a03cc;

        public static int view37 = 0x7f0a03cd;

        public static int view38 = 0x7f0a03ce;

        public static int view39 = 0x7f0a03cf;

        public static int view4 = 0x7f0a03d0;

        public static int view40 = 0x7f0a03d1;

        public static int view41 = 0x7f0a03d2;

        public static int view42 = 0x7f0a03d3;

        public static int view43 = 0x7f0a03d4;

        public static int view44 = 0x7f0a03d5;

        public static int view45 = 0x7f0a03d6;

        public static int view46 = 0x7f0a03d7;

        public static int view47 = 0x7f0a03d8;

        public static int view48 = 0x7f0a03d9;

        public static int view481 = 0x7f0a03da;

        public static int view486 = 0x7f0a03db;

        public static int view49 = 0x7f0a03dc;

        public static int view5 = 0x7f0a03dd;

        public static int view50 = 0x7f0a03de;

        public static int view51 = 0x7f0a03df;

        public static int view6 = 0x7f0a03e0;

        public static int view7 = 0x7f0a03e1;

        public static int view8 = 0x7f0a03e2;

        public static int view9 = 0x7f0a03e3;

        public static int viewLine = 0x7f0a03e4;

        public static int viewLine2 = 0x7f0a03e5;

        public static int viewPagerHomeSlides = 0x7f0a03e6;

        public static int viewPagerStoreImage = 0x7f0a03e7;

        public static int webview = 0x7f0a03f0;

        public static int wizard = 0x7f0a03f7;
    }

    public static final class layout {
        private layout() {}

        public static int activity_add_credit_card = 0x7f0d001c;

        public static int activity_add_master_pass_card = 0x7f0d001d;

        public static int activity_address = 0x7f0d001e;

        public static int activity_basic_home = 0x7f0d001f;

        public static int activity_basket_home = 0x7f0d0020;

        public static int activity_charge_status = 0x7f0d0021;

        public static int activity_customer_profile = 0x7f0d0022;

        public static int activity_customer_transaction = 0x7f0d0023;

        public static int activity_dealer_main = 0x7f0d0024;

        public static int activity_delete_account = 0x7f0d0025;

        public static int activity_faq = 0x7f0d0026;

        public static int activity_filter = 0x7f0d0027;

        public static int activity_full_screen_image = 0x7f0d0028;

        public static int activity_home = 0x7f0d0029;

        public static int activity_login = 0x7f0d002a;

        public static int activity_main = 0x7f0d002b;

        public static int activity_maps = 0x7f0d002c;

        public static int activity_mp_3d_validation = 0x7f0d002d;

        public static int activity_pay3d_secure = 0x7f0d002e;

        public static int activity_payment = 0x7f0d002f;

        public static int activity_place_search = 0x7f0d0030;

        public static int activity_privacy_policy = 0x7f0d0031;

        public static int activity_profile = 0x7f0d0032;

        public static int activity_reader = 0x7f0d0033;

        public static int activity_route_list = 0x7f0d0034;

        public static int activity_route_maps = 0x7f0d0035;

        public static int activity_station = 0x7f0d0036;

        public static int activity_station_detail = 0x7f0d0037;

        public static int activity_store_home = 0x7f0d0038;

        public static int activity_validate_sms = 0x7f0d0039;

        public static int activity_vehicle_detail = 0x7f0d003a;

        public static int activity_vehicle_list = 0x7f0d003b;

        public static int basket_product_item = 0x7f0d003f;

        public static int bottom_nav = 0x7f0d0040;

        public static int bottom_nav2 = 0x7f0d0041;

        public static int bottom_nav3 = 0x7f0d0042;

        public static int elistview_faq_answer_item = 0x7f0d0053;

        public static int elistview_faq_question_item = 0x7f0d0054;

        public static int elistview_merc_trans_header = 0x7f0d0055;

        public static int elistview_merc_trans_item = 0x7f0d0056;

        public static int filter_header_item = 0x7f0d0057;

        public static int filter_item = 0x7f0d0058;

        public static int fragment_activate_card = 0x7f0d0059;

        public static int fragment_basket_s1 = 0x7f0d005a;

        public static int fragment_basket_s2 = 0x7f0d005b;

        public static int fragment_basket_s3 = 0x7f0d005c;

        public static int fragment_basket_s4 = 0x7f0d005d;

        public static int fragment_basket_s5 = 0x7f0d005e;

        public static int fragment_change_password = 0x7f0d005f;

        public static int fragment_d_a_promp_otp = 0x7f0d0060;

        public static int fragment_first = 0x7f0d0061;

        public static int fragment_info = 0x7f0d0062;

        public static int fragment_master_pass_link_confirm = 0x7f0d0063;

        public static int fragment_navigation_selector = 0x7f0d0064;

        public static int fragment_pin_sms = 0x7f0d0065;

        public static int fragment_second = 0x7f0d0066;

        public static int fragment_set_password = 0x7f0d0067;

        public static int fragment_webview = 0x7f0d0068;

        public static int image_swipe_layout = 0x7f0d0069;

        public static int listview_connector_detail_item = 0x7f0d006a;

        public static int listview_connector_header_item = 0x7f0d006b;

        public static int listview_creditcard_item = 0x7f0d006c;

        public static int listview_creditcardgeneric_item = 0x7f0d006d;

        public static int listview_cust_trans_item = 0x7f0d006e;

        public static int listview_merchant_item = 0x7f0d006f;

        public static int listview_product_item = 0x7f0d0070;

        public static int listview_route_item = 0x7f0d0071;

        public static int listview_selectcreditcard_item = 0x7f0d0072;

        public static int listview_services_item = 0x7f0d0073;

        public static int listview_sharzcard_item = 0x7f0d0074;

        public static int listview_socket_item = 0x7f0d0075;

        public static int listview_workinghour_item = 0x7f0d0076;

        public static int map_marker_custominfowindow = 0x7f0d007c;

        public static int popup_merchant_content = 0x7f0d00b9;

        public static int popup_notif = 0x7f0d00ba;

        public static int productdialog = 0x7f0d00bb;

        public static int rv_item_vehicle = 0x7f0d00bc;

        public static int spinner_cardmonth_dd_item = 0x7f0d00c0;

        public static int spinner_cardmonth_item = 0x7f0d00c1;

        public static int spinner_citydistrict_item = 0x7f0d00c2;

        public static int spinner_country_dropdown_item = 0x7f0d00c3;

        public static int spinner_country_item = 0x7f0d00c4;

        public static int spinner_operator_item = 0x7f0d00c5;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0f0000;

        public static int ic_launcher_oto = 0x7f0f0001;

        public static int ic_launcher_oto_foreground = 0x7f0f0002;

        public static int ic_launcher_oto_round = 0x7f0f0003;

        public static int ic_launcher_round = 0x7f0f0004;
    }

    public static final class raw {
        private raw() {}

        public static int policy = 0x7f110016;
    }

    public static final class string {
        private string() {}

        public static int ADDRESS = 0x7f120000;

        public static int ADDRESSES = 0x7f120001;

        public static int ADD_CARD = 0x7f120002;

        public static int APPROVE = 0x7f120003;

        public static int Access = 0x7f120004;

        public static int Add_New_Card = 0x7f120005;

        public static int Appropriate = 0x7f120006;

        public static int AvScore = 0x7f120007;

        public static int Available = 0x7f120008;

        public static int BASKET = 0x7f120009;

        public static int BasketTotal = 0x7f12000a;

        public static int CANCEL = 0x7f12000b;

        public static int CCARD = 0x7f12000c;

        public static int CHANGE_PASSWORD = 0x7f12000d;

        public static int CHARGE_POINT_DEF = 0x7f12000e;

        public static int CLOSE = 0x7f12000f;

        public static int CLOSED = 0x7f120010;

        public static int CONFIRM = 0x7f120011;

        public static int CONTACT = 0x7f120012;

        public static int CORPORATE = 0x7f120013;

        public static int Cancel = 0x7f120014;

        public static int Card_added_successfuly = 0x7f120015;

        public static int Card_adding = 0x7f120016;

        public static int Change_Password = 0x7f120017;

        public static int Charge_Point = 0x7f120018;

        public static int Charge_Points = 0x7f120019;

        public static int Charge_Service_Info = 0x7f12001a;

        public static int Charge_Status = 0x7f12001b;

        public static int Charge_Stopped = 0x7f12001c;

        public static int Charge_Stopping = 0x7f12001d;

        public static int Connectors = 0x7f12001e;

        public static int Continue = 0x7f12001f;

        public static int Credit_Card = 0x7f120020;

        public static int Credit_Cards = 0x7f120021;

        public static int Delivery_Address = 0x7f120022;

        public static int ENTER_AMOUNT = 0x7f120023;

        public static int Enter_Name = 0x7f120024;

        public static int Enter_current_password = 0x7f120025;

        public static int Enter_new_password = 0x7f120026;

        public static int Enter_otp = 0x7f120027;

        public static int Enter_otp2 = 0x7f120028;

        public static int Enter_password = 0x7f120029;

        public static int Enter_phone_Number = 0x7f12002a;

        public static int FORWARD = 0x7f12002b;

        public static int FOTGOT_PASSWORD = 0x7f12002c;

        public static int FREE = 0x7f12002d;

        public static int Facilities = 0x7f12002e;

        public static int Facility_Photos = 0x7f12002f;

        public static int Finding_Station = 0x7f120030;

        public static int GiveOrder = 0x7f120031;

        public static int Guest = 0x7f120032;

        public static int Has_Efatura_Text = 0x7f120033;

        public static int INFO = 0x7f120034;

        public static int INVOICE_TYPE = 0x7f120035;

        public static int Invioce_Address = 0x7f120036;

        public static int LOGIN = 0x7f120037;

        public static int Loading = 0x7f120038;

        public static int Login = 0x7f120039;

        public static int Logout = 0x7f12003a;

        public static int MAKE_PAY = 0x7f12003b;

        public static int MARKET = 0x7f12003c;

        public static int Maintenance = 0x7f12003d;

        public static int Market = 0x7f12003e;

        public static int MyTransactions = 0x7f12003f;

        public static int NEXT = 0x7f120040;

        public static int No_location_data = 0x7f120041;

        public static int Not_Allowed = 0x7f120042;

        public static int OPEN = 0x7f120043;

        public static int Operation_Failed_Try_Again = 0x7f120044;

        public static int Operator = 0x7f120045;

        public static int Other_Options = 0x7f120046;

        public static int PAYMENT = 0x7f120047;

        public static int PERSONAL = 0x7f120048;

        public static int PLEASE_CHOOSE_AMOUNT = 0x7f120049;

        public static int PLEASE_SELECT_PAY_TYPE = 0x7f12004a;

        public static int PLEASE_SELECT_SOCKET = 0x7f12004b;

        public static int PROFILE = 0x7f12004c;

        public static int Passwords_not_match = 0x7f12004d;

        public static int Payment_Types = 0x7f12004e;

        public static int Phones = 0x7f12004f;

        public static int Planned = 0x7f120050;

        public static int Power = 0x7f120051;

        public static int Preview = 0x7f120052;

        public static int Price = 0x7f120053;

        public static int Processing = 0x7f120054;

        public static int Products = 0x7f120055;

        public static int Profile = 0x7f120056;

        public static int REMEMBER_ME = 0x7f120057;

        public static int RESERVATION = 0x7f120058;

        public static int Read_And_Commit = 0x7f120059;

        public static int Register = 0x7f12005a;

        public static int Retry = 0x7f12005b;

        public static int Rezervation = 0x7f12005c;

        public static int SAVE = 0x7f12005d;

        public static int SHOP = 0x7f12005e;

        public static int START = 0x7f12005f;

        public static int START_CHARGE = 0x7f120060;

        public static int STOP_CHARGE = 0x7f120061;

        public static int STORE = 0x7f120062;

        public static int SUM = 0x7f120063;

        public static int Select = 0x7f120064;

        public static int Select_City = 0x7f120065;

        public static int Select_District = 0x7f120066;

        public static int Service_Point_Services = 0x7f120067;

        public static int Shop = 0x7f120068;

        public static int Start = 0x7f120069;

        public static int Start_Sharz = 0x7f12006a;

        public static int Stations = 0x7f12006b;

        public static int Status = 0x7f12006c;

        public static int Success = 0x7f12006d;

        public static int Transaction_Count = 0x7f12006e;

        public static int Transactions = 0x7f12006f;

        public static int UPDATE_PROFILE = 0x7f120070;

        public static int VALIDATE_SMS = 0x7f120071;

        public static int VAT_Inclueded = 0x7f120072;

        public static int VEHICLE_INFO = 0x7f120073;

        public static int Warning = 0x7f120074;

        public static int Wellcome = 0x7f120075;

        public static int Working_Hours = 0x7f120076;

        public static int You = 0x7f120077;

        public static int account_information = 0x7f120093;

        public static int activate_card = 0x7f120094;

        public static int add = 0x7f120095;

        public static int add_new_vehicle = 0x7f120096;

        public static int addcardinfo = 0x7f120097;

        public static int addcardinfomasterpass = 0x7f120098;

        public static int address_1 = 0x7f120099;

        public static int address_2 = 0x7f12009a;

        public static int aggreement = 0x7f12009b;

        public static int all_list = 0x7f12009c;

        public static int app_name = 0x7f12009e;

        public static int average_power = 0x7f1200a0;

        public static int beginning = 0x7f1200a1;

        public static int call = 0x7f1200a8;

        public static int call_center = 0x7f1200a9;

        public static int cancel_order = 0x7f1200aa;

        public static int card_activated = 0x7f1200ab;

        public static int card_delete_confirmation = 0x7f1200ac;

        public static int card_name = 0x7f1200ad;

        public static int card_wallet = 0x7f1200ae;

        public static int cardno = 0x7f1200af;

        public static int charge_card = 0x7f1200b3;

        public static int charge_history = 0x7f1200b4;

        public static int citizen_id = 0x7f1200b5;

        public static int city = 0x7f1200b6;

        public static int click = 0x7f1200b8;

        public static int closeAccount = 0x7f1200b9;

        public static int closeAccountInfo = 0x7f1200ba;

        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1200bb;

        public static int company_name = 0x7f1200ce;

        public static int create_new_password = 0x7f1200cf;

        public static int credit_card_no = 0x7f1200d0;

        public static int district = 0x7f1200d1;

        public static int eStations = 0x7f1200d2;

        public static int email = 0x7f1200d3;

        public static int enter_address = 0x7f1200d4;

        public static int enter_address1 = 0x7f1200d5;

        public static int enter_card_number = 0x7f1200d6;

        public static int enter_citizen_identity = 0x7f1200d7;

        public static int enter_city = 0x7f1200d8;

        public static int enter_code_field = 0x7f1200d9;

        public static int enter_company = 0x7f1200da;

        public static int enter_distrcit = 0x7f1200db;

        public static int enter_email = 0x7f1200dc;

        public static int enter_lastname = 0x7f1200dd;

        public static int enter_otp_login_again = 0x7f1200de;

        public static int enter_password_again = 0x7f1200df;

        public static int enter_phone = 0x7f1200e0;

        public static int enter_sms_text = 0x7f1200e1;

        public static int enter_tax_no = 0x7f1200e2;

        public static int enter_tax_office = 0x7f1200e3;

        public static int error = 0x7f1200e4;

        public static int error_download = 0x7f1200e6;

        public static int error_fb = 0x7f1200e7;

        public static int faq = 0x7f1200ec;

        public static int fcmtoken_taking = 0x7f1200ee;

        public static int fillFields = 0x7f1200ef;

        public static int filterBig = 0x7f1200f0;

        public static int finish = 0x7f1200f1;

        public static int first_fragment_label = 0x7f1200f2;

        public static int fleet_charge = 0x7f1200f3;

        public static int forgot_psw_success_message = 0x7f1200f4;

        public static int freestart = 0x7f1200f5;

        public static int gcm_defaultSenderId = 0x7f1200f6;

        public static int google_api_key = 0x7f1200f7;

        public static int google_app_id = 0x7f1200f8;

        public static int google_crash_reporting_api_key = 0x7f1200f9;

        public static int google_maps = 0x7f1200fa;

        public static int google_maps_key = 0x7f1200fb;

        public static int google_storage_bucket = 0x7f1200fc;

        public static int has_same_address_text = 0x7f1200fd;

        public static int hello_blank_fragment = 0x7f1200fe;

        public static int hello_first_fragment = 0x7f1200ff;

        public static int hello_second_fragment = 0x7f120100;

        public static int include_tax = 0x7f120103;

        public static int info = 0x7f120104;

        public static int install_amap = 0x7f120105;

        public static int insufficient_storage = 0x7f120106;

        public static int last_4_char_of_card = 0x7f120108;

        public static int lastname = 0x7f120109;

        public static int location_required = 0x7f12010a;

        public static int logout_confirm = 0x7f12010b;

        public static int map_not_ready = 0x7f12011c;

        public static int my_vehicles = 0x7f120171;

        public static int mycards = 0x7f120172;

        public static int name = 0x7f120173;

        public static int name_lastname = 0x7f120174;

        public static int new_password = 0x7f120175;

        public static int next = 0x7f120176;

        public static int no_camera_permission = 0x7f120177;

        public static int ok = 0x7f120178;

        public static int old_password = 0x7f120179;

        public static int opencloseClose = 0x7f12017a;

        public static int opencloseOpen = 0x7f12017b;

        public static int optional = 0x7f12017c;

        public static int order_successfull = 0x7f12017d;

        public static int outofStockMessage = 0x7f12017e;

        public static int password = 0x7f12017f;

        public static int password_again = 0x7f120180;

        public static int password_changed_successfully = 0x7f120181;

        public static int pay_othercard = 0x7f120187;

        public static int pay_text1 = 0x7f120188;

        public static int pay_text_mobile = 0x7f120189;

        public static int pay_text_mobile2 = 0x7f12018a;

        public static int pay_text_mobile3 = 0x7f12018b;

        public static int pay_text_mobile4 = 0x7f12018c;

        public static int payment_successfull = 0x7f12018d;

        public static int phoneHint = 0x7f12018e;

        public static int pin = 0x7f12018f;

        public static int pincode = 0x7f120190;

        public static int postal_code = 0x7f120199;

        public static int previous = 0x7f12019a;

        public static int prod_specs = 0x7f12019b;

        public static int project_id = 0x7f12019c;

        public static int qr_library_download = 0x7f12019d;

        public static int read_totheend_contract = 0x7f12019e;

        public static int record_created = 0x7f12019f;

        public static int registration_complated = 0x7f1201a0;

        public static int route_info = 0x7f1201a1;

        public static int route_plan = 0x7f1201a2;

        public static int sSignupMsg1 = 0x7f1201a3;

        public static int sSignupMsg2 = 0x7f1201a4;

        public static int sarz = 0x7f1201a5;

        public static int saving = 0x7f1201a6;

        public static int second_fragment_label = 0x7f1201ab;

        public static int sharz_card = 0x7f1201ac;

        public static int smsissending = 0x7f1201af;

        public static int smsisvalidating = 0x7f1201b0;

        public static int stringKVKK = 0x7f1201b2;

        public static int success = 0x7f1201b3;

        public static int tax_no = 0x7f1201b4;

        public static int tax_office = 0x7f1201b5;

        public static int test = 0x7f1201b6;

        public static int testKv = 0x7f1201b7;

        public static int text_torenew = 0x7f1201b8;

        public static int title_activity_basket_home = 0x7f1201b9;

        public static int title_activity_maps = 0x7f1201ba;

        public static int title_activity_route_maps = 0x7f1201bb;

        public static int unsuccussfull_payment = 0x7f1201bc;

        public static int use_qrtext = 0x7f1201bd;

        public static int wallet = 0x7f1201be;

        public static int warning = 0x7f1201bf;

        public static int wrong_user_orpassword = 0x7f1201c0;

        public static int yandex_navigation = 0x7f1201c1;

        public static int your_location = 0x7f1201c2;
    }

    public static final class style {
        private style() {}

        public static int AppBottomSheetDialogTheme = 0x7f13000b;

        public static int AppModalStyle = 0x7f13000c;

        public static int AppTheme = 0x7f13000d;

        public static int AppTheme_AppBarOverlay = 0x7f13000e;

        public static int AppTheme_NoActionBar = 0x7f13000f;

        public static int AppTheme_PopupOverlay = 0x7f130010;

        public static int Base_Theme_E4Sarj = 0x7f13005f;

        public static int NegativeButtonStyle = 0x7f13013d;

        public static int PositiveButtonStyle = 0x7f130151;

        public static int SCBSwitch = 0x7f130163;

        public static int Theme_E4Sarj = 0x7f130236;

        public static int myDialog = 0x7f13046f;

        public static int mySpinnerItemStyle = 0x7f130470;

        public static int popup = 0x7f130471;

        public static int popupTopBottom = 0x7f130472;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f150000;

        public static int data_extraction_rules = 0x7f150001;
    }
}
