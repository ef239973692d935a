package com.renririx.aiart;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int bottom_in = 2130771980;

    public static final int bottom_out = 2130771981;

    public static final int bottom_silent = 2130771982;

    public static final int chat_design_bottom_sheet_slide_in = 2130771995;

    public static final int custom_bottom_sheet_slide_in = 2130771996;

    public static final int custom_bottom_sheet_slide_out = 2130771997;

    public static final int custom_ps_anim_enter = 2130771998;

    public static final int custom_ps_anim_exit = 2130771999;

    public static final int flip_anim_in = 2130772004;

    public static final int flip_anim_in2 = 2130772005;

    public static final int flip_anim_out = 2130772006;

    public static final int fragment_bottom_in = 2130772008;

    public static final int fragment_bottom_silent = 2130772009;

    public static final int fragment_left_out = 2130772011;

    public static final int fragment_right_in = 2130772012;

    public static final int loading_rotate = 2130772017;

    public static final int pop_add_hide = 2130772033;

    public static final int pop_add_show = 2130772034;

    public static final int right_top_in_2 = 2130772051;

    public static final int right_top_out_2 = 2130772052;
  }

  public static final class array {
    private array() {}

    public static final int chat_des_reason = 2130903040;

    public static final int default_prompt = 2130903041;

    public static final int default_reason = 2130903042;

    public static final int feedback_prompt = 2130903043;

    public static final int lang_code = 2130903044;

    public static final int language_setting = 2130903045;

    public static final int style_file = 2130903046;

    public static final int style_name = 2130903047;

    public static final int video_demo_prompt = 2130903048;
  }

  public static final class attr {
    private attr() {}

    public static final int circle_circle_radius = 2130968796;

    public static final int circle_rect_corner = 2130968797;

    public static final int circle_rect_itemHeight = 2130968798;

    public static final int circle_rect_itemWidth = 2130968799;

    public static final int circle_rect_radius = 2130968800;

    public static final int cornerRadii = 2130968932;

    public static final int duration = 2130969007;

    public static final int indicatorShape = 2130969185;

    public static final int indicatorSpace = 2130969187;

    public static final int lineColor = 2130969359;

    public static final int lineSpace = 2130969361;

    public static final int lineType = 2130969363;

    public static final int lineWidth = 2130969364;

    public static final int normal_color = 2130969555;

    public static final int orientation = 2130969567;

    public static final int rcv_bottomLeftRadiu = 2130969634;

    public static final int rcv_bottomRightRadiu = 2130969635;

    public static final int rcv_topLeftRadiu = 2130969636;

    public static final int rcv_topRightRadiu = 2130969637;

    public static final int rect_rect_corner = 2130969645;

    public static final int rect_rect_itemHeight = 2130969646;

    public static final int rect_rect_itemWidth = 2130969647;

    public static final int selectedColor = 2130969726;

    public static final int selectedHeight = 2130969727;

    public static final int selectedWidth = 2130969728;

    public static final int selected_color = 2130969729;

    public static final int spacing = 2130969781;

    public static final int srb_check_star = 2130969814;

    public static final int srb_check_starColor = 2130969815;

    public static final int srb_defaultStar = 2130969816;

    public static final int srb_defaultStarColor = 2130969817;

    public static final int srb_isIndicator = 2130969818;

    public static final int srb_rating = 2130969819;

    public static final int srb_starGap = 2130969820;

    public static final int srb_starNum = 2130969821;

    public static final int srb_starSize = 2130969822;

    public static final int srb_starStep = 2130969823;

    public static final int style = 2130969854;

    public static final int textDrawable = 2130969953;

    public static final int unSelectedColor = 2130970066;

    public static final int unSelectedHeight = 2130970067;

    public static final int unSelectedWidth = 2130970068;

    public static final int video_wave_color = 2130970085;

    public static final int video_wave_radius = 2130970086;

    public static final int video_wave_stroke = 2130970087;

    public static final int waveMode = 2130970103;
  }

  public static final class color {
    private color() {}

    public static final int avatar2_gen_btn_normal = 2131099691;

    public static final int avatar_inapp_txt_selected_color = 2131099692;

    public static final int avatar_txt_selected_color = 2131099693;

    public static final int black = 2131099698;

    public static final int black_99 = 2131099699;

    public static final int black_color = 2131099700;

    public static final int blue = 2131099701;

    public static final int chatHint = 2131099720;

    public static final int chatNameHint = 2131099721;

    public static final int colorPrimary = 2131099722;

    public static final int color_00FFFFFF = 2131099723;

    public static final int color_4DFFFFFF = 2131099724;

    public static final int color_4c060606 = 2131099725;

    public static final int color_80FFFFFF = 2131099726;

    public static final int color_B3FFFFFF = 2131099727;

    public static final int color_FF4D4D = 2131099728;

    public static final int color_b2060606 = 2131099729;

    public static final int feedback_txt_selected_color = 2131099788;

    public static final int gen_button_normal = 2131099791;

    public static final int gen_button_press = 2131099792;

    public static final int nav_select = 2131100478;

    public static final int nav_unselect = 2131100479;

    public static final int progress_color1 = 2131100492;

    public static final int progress_color2 = 2131100493;

    public static final int progress_color3 = 2131100494;

    public static final int progress_color4 = 2131100495;

    public static final int progress_color5 = 2131100496;

    public static final int ps_custom_color_black = 2131100540;

    public static final int ps_txt_selected_color = 2131100541;

    public static final int ps_txt_selected_num_color = 2131100542;

    public static final int purple_200 = 2131100543;

    public static final int purple_500 = 2131100544;

    public static final int purple_700 = 2131100545;

    public static final int ratio_normal_color = 2131100546;

    public static final int ratio_normal_color_2 = 2131100547;

    public static final int ratio_press_color = 2131100548;

    public static final int teal_200 = 2131100561;

    public static final int teal_700 = 2131100562;

    public static final int textColor = 2131100563;

    public static final int textHint = 2131100564;

    public static final int theme_btn = 2131100565;

    public static final int theme_btn_0D = 2131100566;

    public static final int theme_btn_19 = 2131100567;

    public static final int theme_btn_4C = 2131100568;

    public static final int theme_btn_linear_end = 2131100569;

    public static final int theme_btn_linear_end_33 = 2131100570;

    public static final int theme_btn_linear_start = 2131100571;

    public static final int theme_btn_linear_start_33 = 2131100572;

    public static final int theme_error = 2131100573;

    public static final int theme_gold = 2131100574;

    public static final int theme_gold_bg_end = 2131100575;

    public static final int theme_gold_bg_start = 2131100576;

    public static final int theme_img_bg_normal = 2131100577;

    public static final int theme_txt_normal = 2131100578;

    public static final int theme_txt_title = 2131100579;

    public static final int toolbar_color = 2131100580;

    public static final int transparent = 2131100583;

    public static final int white = 2131100612;
  }

  public static final class dimen {
    private dimen() {}

    public static final int dp_0 = 2131165349;

    public static final int dp_0_1 = 2131165350;

    public static final int dp_0_5 = 2131165351;

    public static final int dp_1 = 2131165352;

    public static final int dp_10 = 2131165353;

    public static final int dp_100 = 2131165354;

    public static final int dp_100_h = 2131165355;

    public static final int dp_101 = 2131165356;

    public static final int dp_102 = 2131165357;

    public static final int dp_103 = 2131165358;

    public static final int dp_104 = 2131165359;

    public static final int dp_104_5 = 2131165360;

    public static final int dp_105 = 2131165361;

    public static final int dp_106 = 2131165362;

    public static final int dp_107 = 2131165363;

    public static final int dp_108 = 2131165364;

    public static final int dp_109 = 2131165365;

    public static final int dp_10_h = 2131165366;

    public static final int dp_11 = 2131165367;

    public static final int dp_110 = 2131165368;

    public static final int dp_111 = 2131165369;

    public static final int dp_112 = 2131165370;

    public static final int dp_112_h = 2131165371;

    public static final int dp_113 = 2131165372;

    public static final int dp_114 = 2131165373;

    public static final int dp_115 = 2131165374;

    public static final int dp_116 = 2131165375;

    public static final int dp_117 = 2131165376;

    public static final int dp_118 = 2131165377;

    public static final int dp_119 = 2131165378;

    public static final int dp_12 = 2131165379;

    public static final int dp_120 = 2131165380;

    public static final int dp_121 = 2131165381;

    public static final int dp_122 = 2131165382;

    public static final int dp_122_h = 2131165383;

    public static final int dp_123 = 2131165384;

    public static final int dp_124 = 2131165385;

    public static final int dp_125 = 2131165386;

    public static final int dp_126 = 2131165387;

    public static final int dp_127 = 2131165388;

    public static final int dp_128 = 2131165389;

    public static final int dp_128_h = 2131165390;

    public static final int dp_129 = 2131165391;

    public static final int dp_129_h = 2131165392;

    public static final int dp_12_h = 2131165393;

    public static final int dp_13 = 2131165394;

    public static final int dp_130 = 2131165395;

    public static final int dp_130_h = 2131165396;

    public static final int dp_131 = 2131165397;

    public static final int dp_132 = 2131165398;

    public static final int dp_133 = 2131165399;

    public static final int dp_134 = 2131165400;

    public static final int dp_134_5 = 2131165401;

    public static final int dp_135 = 2131165402;

    public static final int dp_136 = 2131165403;

    public static final int dp_137 = 2131165404;

    public static final int dp_138 = 2131165405;

    public static final int dp_139 = 2131165406;

    public static final int dp_14 = 2131165407;

    public static final int dp_140 = 2131165408;

    public static final int dp_141 = 2131165409;

    public static final int dp_142 = 2131165410;

    public static final int dp_143 = 2131165411;

    public static final int dp_144 = 2131165412;

    public static final int dp_145 = 2131165413;

    public static final int dp_146 = 2131165414;

    public static final int dp_147 = 2131165415;

    public static final int dp_148 = 2131165416;

    public static final int dp_149 = 2131165417;

    public static final int dp_14_h = 2131165418;

    public static final int dp_15 = 2131165419;

    public static final int dp_150 = 2131165420;

    public static final int dp_151 = 2131165421;

    public static final int dp_152 = 2131165422;

    public static final int dp_152_h = 2131165423;

    public static final int dp_153 = 2131165424;

    public static final int dp_154 = 2131165425;

    public static final int dp_154_h = 2131165426;

    public static final int dp_155 = 2131165427;

    public static final int dp_156 = 2131165428;

    public static final int dp_156_h = 2131165429;

    public static final int dp_157 = 2131165430;

    public static final int dp_158 = 2131165431;

    public static final int dp_159 = 2131165432;

    public static final int dp_16 = 2131165433;

    public static final int dp_160 = 2131165434;

    public static final int dp_161 = 2131165435;

    public static final int dp_162 = 2131165436;

    public static final int dp_163 = 2131165437;

    public static final int dp_164 = 2131165438;

    public static final int dp_165 = 2131165439;

    public static final int dp_166 = 2131165440;

    public static final int dp_167 = 2131165441;

    public static final int dp_168 = 2131165442;

    public static final int dp_168_h = 2131165443;

    public static final int dp_169 = 2131165444;

    public static final int dp_16_h = 2131165445;

    public static final int dp_17 = 2131165446;

    public static final int dp_170 = 2131165447;

    public static final int dp_171 = 2131165448;

    public static final int dp_172 = 2131165449;

    public static final int dp_172_h = 2131165450;

    public static final int dp_173 = 2131165451;

    public static final int dp_174 = 2131165452;

    public static final int dp_175 = 2131165453;

    public static final int dp_176 = 2131165454;

    public static final int dp_177 = 2131165455;

    public static final int dp_178 = 2131165456;

    public static final int dp_179 = 2131165457;

    public static final int dp_18 = 2131165458;

    public static final int dp_180 = 2131165459;

    public static final int dp_181 = 2131165460;

    public static final int dp_182 = 2131165461;

    public static final int dp_183 = 2131165462;

    public static final int dp_184 = 2131165463;

    public static final int dp_185 = 2131165464;

    public static final int dp_186 = 2131165465;

    public static final int dp_187 = 2131165466;

    public static final int dp_188 = 2131165467;

    public static final int dp_189 = 2131165468;

    public static final int dp_18_h = 2131165469;

    public static final int dp_19 = 2131165470;

    public static final int dp_190 = 2131165471;

    public static final int dp_191 = 2131165472;

    public static final int dp_191_25 = 2131165473;

    public static final int dp_192 = 2131165474;

    public static final int dp_193 = 2131165475;

    public static final int dp_194 = 2131165476;

    public static final int dp_195 = 2131165477;

    public static final int dp_196 = 2131165478;

    public static final int dp_197 = 2131165479;

    public static final int dp_198 = 2131165480;

    public static final int dp_199 = 2131165481;

    public static final int dp_1_5 = 2131165482;

    public static final int dp_2 = 2131165483;

    public static final int dp_20 = 2131165484;

    public static final int dp_200 = 2131165485;

    public static final int dp_201 = 2131165486;

    public static final int dp_202 = 2131165487;

    public static final int dp_203 = 2131165488;

    public static final int dp_204 = 2131165489;

    public static final int dp_205 = 2131165490;

    public static final int dp_206 = 2131165491;

    public static final int dp_207 = 2131165492;

    public static final int dp_208 = 2131165493;

    public static final int dp_209 = 2131165494;

    public static final int dp_20_h = 2131165495;

    public static final int dp_21 = 2131165496;

    public static final int dp_210 = 2131165497;

    public static final int dp_211 = 2131165498;

    public static final int dp_212 = 2131165499;

    public static final int dp_213 = 2131165500;

    public static final int dp_214 = 2131165501;

    public static final int dp_214_h = 2131165502;

    public static final int dp_215 = 2131165503;

    public static final int dp_215_h = 2131165504;

    public static final int dp_216 = 2131165505;

    public static final int dp_217 = 2131165506;

    public static final int dp_218 = 2131165507;

    public static final int dp_219 = 2131165508;

    public static final int dp_22 = 2131165509;

    public static final int dp_220 = 2131165510;

    public static final int dp_221 = 2131165511;

    public static final int dp_222 = 2131165512;

    public static final int dp_223 = 2131165513;

    public static final int dp_224 = 2131165514;

    public static final int dp_225 = 2131165515;

    public static final int dp_226 = 2131165516;

    public static final int dp_227 = 2131165517;

    public static final int dp_228 = 2131165518;

    public static final int dp_229 = 2131165519;

    public static final int dp_23 = 2131165520;

    public static final int dp_230 = 2131165521;

    public static final int dp_231 = 2131165522;

    public static final int dp_232 = 2131165523;

    public static final int dp_233 = 2131165524;

    public static final int dp_234 = 2131165525;

    public static final int dp_235 = 2131165526;

    public static final int dp_236 = 2131165527;

    public static final int dp_237 = 2131165528;

    public static final int dp_238 = 2131165529;

    public static final int dp_239 = 2131165530;

    public static final int dp_24 = 2131165531;

    public static final int dp_240 = 2131165532;

    public static final int dp_241 = 2131165533;

    public static final int dp_242 = 2131165534;

    public static final int dp_243 = 2131165535;

    public static final int dp_244 = 2131165536;

    public static final int dp_245 = 2131165537;

    public static final int dp_246 = 2131165538;

    public static final int dp_247 = 2131165539;

    public static final int dp_248 = 2131165540;

    public static final int dp_249 = 2131165541;

    public static final int dp_24_h = 2131165542;

    public static final int dp_25 = 2131165543;

    public static final int dp_250 = 2131165544;

    public static final int dp_251 = 2131165545;

    public static final int dp_252 = 2131165546;

    public static final int dp_253 = 2131165547;

    public static final int dp_254 = 2131165548;

    public static final int dp_255 = 2131165549;

    public static final int dp_256 = 2131165550;

    public static final int dp_257 = 2131165551;

    public static final int dp_258 = 2131165552;

    public static final int dp_258_h = 2131165553;

    public static final int dp_259 = 2131165554;

    public static final int dp_26 = 2131165555;

    public static final int dp_260 = 2131165556;

    public static final int dp_261 = 2131165557;

    public static final int dp_262 = 2131165558;

    public static final int dp_263 = 2131165559;

    public static final int dp_264 = 2131165560;

    public static final int dp_265 = 2131165561;

    public static final int dp_266 = 2131165562;

    public static final int dp_267 = 2131165563;

    public static final int dp_268 = 2131165564;

    public static final int dp_269 = 2131165565;

    public static final int dp_26_h = 2131165566;

    public static final int dp_27 = 2131165567;

    public static final int dp_270 = 2131165568;

    public static final int dp_271 = 2131165569;

    public static final int dp_272 = 2131165570;

    public static final int dp_273 = 2131165571;

    public static final int dp_274 = 2131165572;

    public static final int dp_275 = 2131165573;

    public static final int dp_276 = 2131165574;

    public static final int dp_277 = 2131165575;

    public static final int dp_278 = 2131165576;

    public static final int dp_279 = 2131165577;

    public static final int dp_28 = 2131165578;

    public static final int dp_280 = 2131165579;

    public static final int dp_281 = 2131165580;

    public static final int dp_282 = 2131165581;

    public static final int dp_283 = 2131165582;

    public static final int dp_284 = 2131165583;

    public static final int dp_285 = 2131165584;

    public static final int dp_286 = 2131165585;

    public static final int dp_287 = 2131165586;

    public static final int dp_288 = 2131165587;

    public static final int dp_289 = 2131165588;

    public static final int dp_28_h = 2131165589;

    public static final int dp_29 = 2131165590;

    public static final int dp_290 = 2131165591;

    public static final int dp_291 = 2131165592;

    public static final int dp_292 = 2131165593;

    public static final int dp_293 = 2131165594;

    public static final int dp_294 = 2131165595;

    public static final int dp_295 = 2131165596;

    public static final int dp_296 = 2131165597;

    public static final int dp_296_h = 2131165598;

    public static final int dp_297 = 2131165599;

    public static final int dp_298 = 2131165600;

    public static final int dp_299 = 2131165601;

    public static final int dp_2_5 = 2131165602;

    public static final int dp_2_h = 2131165603;

    public static final int dp_3 = 2131165604;

    public static final int dp_30 = 2131165605;

    public static final int dp_300 = 2131165606;

    public static final int dp_301 = 2131165607;

    public static final int dp_301_h = 2131165608;

    public static final int dp_302 = 2131165609;

    public static final int dp_303 = 2131165610;

    public static final int dp_304 = 2131165611;

    public static final int dp_305 = 2131165612;

    public static final int dp_306 = 2131165613;

    public static final int dp_307 = 2131165614;

    public static final int dp_308 = 2131165615;

    public static final int dp_308_h = 2131165616;

    public static final int dp_309 = 2131165617;

    public static final int dp_30_h = 2131165618;

    public static final int dp_31 = 2131165619;

    public static final int dp_310 = 2131165620;

    public static final int dp_310_h = 2131165621;

    public static final int dp_311 = 2131165622;

    public static final int dp_312 = 2131165623;

    public static final int dp_313 = 2131165624;

    public static final int dp_314 = 2131165625;

    public static final int dp_315 = 2131165626;

    public static final int dp_316 = 2131165627;

    public static final int dp_317 = 2131165628;

    public static final int dp_318 = 2131165629;

    public static final int dp_319 = 2131165630;

    public static final int dp_32 = 2131165631;

    public static final int dp_320 = 2131165632;

    public static final int dp_321 = 2131165633;

    public static final int dp_322 = 2131165634;

    public static final int dp_323 = 2131165635;

    public static final int dp_324 = 2131165636;

    public static final int dp_325 = 2131165637;

    public static final int dp_326 = 2131165638;

    public static final int dp_327 = 2131165639;

    public static final int dp_328 = 2131165640;

    public static final int dp_329 = 2131165641;

    public static final int dp_32_h = 2131165642;

    public static final int dp_33 = 2131165643;

    public static final int dp_330 = 2131165644;

    public static final int dp_330_h = 2131165645;

    public static final int dp_331 = 2131165646;

    public static final int dp_332 = 2131165647;

    public static final int dp_333 = 2131165648;

    public static final int dp_334 = 2131165649;

    public static final int dp_335 = 2131165650;

    public static final int dp_336 = 2131165651;

    public static final int dp_337 = 2131165652;

    public static final int dp_338 = 2131165653;

    public static final int dp_339 = 2131165654;

    public static final int dp_34 = 2131165655;

    public static final int dp_340 = 2131165656;

    public static final int dp_341 = 2131165657;

    public static final int dp_342 = 2131165658;

    public static final int dp_343 = 2131165659;

    public static final int dp_344 = 2131165660;

    public static final int dp_344_h = 2131165661;

    public static final int dp_345 = 2131165662;

    public static final int dp_346 = 2131165663;

    public static final int dp_347 = 2131165664;

    public static final int dp_348 = 2131165665;

    public static final int dp_349 = 2131165666;

    public static final int dp_34_h = 2131165667;

    public static final int dp_35 = 2131165668;

    public static final int dp_350 = 2131165669;

    public static final int dp_351 = 2131165670;

    public static final int dp_352 = 2131165671;

    public static final int dp_353 = 2131165672;

    public static final int dp_354 = 2131165673;

    public static final int dp_355 = 2131165674;

    public static final int dp_356 = 2131165675;

    public static final int dp_357 = 2131165676;

    public static final int dp_358 = 2131165677;

    public static final int dp_359 = 2131165678;

    public static final int dp_36 = 2131165679;

    public static final int dp_360 = 2131165680;

    public static final int dp_362 = 2131165681;

    public static final int dp_362_h = 2131165682;

    public static final int dp_365 = 2131165683;

    public static final int dp_36_h = 2131165684;

    public static final int dp_37 = 2131165685;

    public static final int dp_370 = 2131165686;

    public static final int dp_372 = 2131165687;

    public static final int dp_372_h = 2131165688;

    public static final int dp_38 = 2131165689;

    public static final int dp_387 = 2131165690;

    public static final int dp_387_h = 2131165691;

    public static final int dp_39 = 2131165692;

    public static final int dp_390 = 2131165693;

    public static final int dp_390_h = 2131165694;

    public static final int dp_3_5 = 2131165695;

    public static final int dp_4 = 2131165696;

    public static final int dp_40 = 2131165697;

    public static final int dp_400 = 2131165698;

    public static final int dp_40_h = 2131165699;

    public static final int dp_41 = 2131165700;

    public static final int dp_410 = 2131165701;

    public static final int dp_414_h = 2131165702;

    public static final int dp_42 = 2131165703;

    public static final int dp_422 = 2131165704;

    public static final int dp_43 = 2131165705;

    public static final int dp_430 = 2131165706;

    public static final int dp_43_h = 2131165707;

    public static final int dp_44 = 2131165708;

    public static final int dp_45 = 2131165709;

    public static final int dp_46 = 2131165710;

    public static final int dp_47 = 2131165711;

    public static final int dp_472 = 2131165712;

    public static final int dp_48 = 2131165713;

    public static final int dp_48_h = 2131165714;

    public static final int dp_49 = 2131165715;

    public static final int dp_4_5 = 2131165716;

    public static final int dp_4_h = 2131165717;

    public static final int dp_5 = 2131165718;

    public static final int dp_50 = 2131165719;

    public static final int dp_500 = 2131165720;

    public static final int dp_50_h = 2131165721;

    public static final int dp_51 = 2131165722;

    public static final int dp_52 = 2131165723;

    public static final int dp_53 = 2131165724;

    public static final int dp_54 = 2131165725;

    public static final int dp_55 = 2131165726;

    public static final int dp_56 = 2131165727;

    public static final int dp_56_h = 2131165728;

    public static final int dp_57 = 2131165729;

    public static final int dp_58 = 2131165730;

    public static final int dp_59 = 2131165731;

    public static final int dp_6 = 2131165732;

    public static final int dp_60 = 2131165733;

    public static final int dp_600 = 2131165734;

    public static final int dp_607_h = 2131165735;

    public static final int dp_60_h = 2131165736;

    public static final int dp_61 = 2131165737;

    public static final int dp_62 = 2131165738;

    public static final int dp_62_h = 2131165739;

    public static final int dp_63 = 2131165740;

    public static final int dp_64 = 2131165741;

    public static final int dp_640 = 2131165742;

    public static final int dp_64_h = 2131165743;

    public static final int dp_65 = 2131165744;

    public static final int dp_66 = 2131165745;

    public static final int dp_668_h = 2131165746;

    public static final int dp_67 = 2131165747;

    public static final int dp_672_h = 2131165748;

    public static final int dp_68 = 2131165749;

    public static final int dp_68_h = 2131165750;

    public static final int dp_69 = 2131165751;

    public static final int dp_6_h = 2131165752;

    public static final int dp_7 = 2131165753;

    public static final int dp_70 = 2131165754;

    public static final int dp_70_h = 2131165755;

    public static final int dp_71 = 2131165756;

    public static final int dp_712_h = 2131165757;

    public static final int dp_72 = 2131165758;

    public static final int dp_720 = 2131165759;

    public static final int dp_72_h = 2131165760;

    public static final int dp_73 = 2131165761;

    public static final int dp_74 = 2131165762;

    public static final int dp_74_h = 2131165763;

    public static final int dp_75 = 2131165764;

    public static final int dp_76 = 2131165765;

    public static final int dp_76_h = 2131165766;

    public static final int dp_77 = 2131165767;

    public static final int dp_78 = 2131165768;

    public static final int dp_78_h = 2131165769;

    public static final int dp_79 = 2131165770;

    public static final int dp_7_5 = 2131165771;

    public static final int dp_8 = 2131165772;

    public static final int dp_80 = 2131165773;

    public static final int dp_81 = 2131165774;

    public static final int dp_82 = 2131165775;

    public static final int dp_83 = 2131165776;

    public static final int dp_84 = 2131165777;

    public static final int dp_85 = 2131165778;

    public static final int dp_850_h = 2131165779;

    public static final int dp_86 = 2131165780;

    public static final int dp_86_h = 2131165781;

    public static final int dp_87 = 2131165782;

    public static final int dp_87_h = 2131165783;

    public static final int dp_88 = 2131165784;

    public static final int dp_88_h = 2131165785;

    public static final int dp_89 = 2131165786;

    public static final int dp_8_h = 2131165787;

    public static final int dp_9 = 2131165788;

    public static final int dp_90 = 2131165789;

    public static final int dp_90_h = 2131165790;

    public static final int dp_91 = 2131165791;

    public static final int dp_92 = 2131165792;

    public static final int dp_93 = 2131165793;

    public static final int dp_94 = 2131165794;

    public static final int dp_95 = 2131165795;

    public static final int dp_96 = 2131165796;

    public static final int dp_97 = 2131165797;

    public static final int dp_98 = 2131165798;

    public static final int dp_98_h = 2131165799;

    public static final int dp_99 = 2131165800;

    public static final int dp_m_1 = 2131165801;

    public static final int dp_m_10 = 2131165802;

    public static final int dp_m_12 = 2131165803;

    public static final int dp_m_2 = 2131165804;

    public static final int dp_m_20 = 2131165805;

    public static final int dp_m_30 = 2131165806;

    public static final int dp_m_5 = 2131165807;

    public static final int dp_m_60 = 2131165808;

    public static final int dp_m_8 = 2131165809;

    public static final int fab_margin = 2131165810;

    public static final int fab_margin_h = 2131165811;

    public static final int sp_10 = 2131166450;

    public static final int sp_11 = 2131166451;

    public static final int sp_12 = 2131166452;

    public static final int sp_13 = 2131166453;

    public static final int sp_14 = 2131166454;

    public static final int sp_15 = 2131166455;

    public static final int sp_16 = 2131166456;

    public static final int sp_17 = 2131166457;

    public static final int sp_18 = 2131166458;

    public static final int sp_19 = 2131166459;

    public static final int sp_20 = 2131166460;

    public static final int sp_21 = 2131166461;

    public static final int sp_22 = 2131166462;

    public static final int sp_23 = 2131166463;

    public static final int sp_24 = 2131166464;

    public static final int sp_25 = 2131166465;

    public static final int sp_26 = 2131166466;

    public static final int sp_28 = 2131166467;

    public static final int sp_30 = 2131166468;

    public static final int sp_32 = 2131166469;

    public static final int sp_34 = 2131166470;

    public static final int sp_36 = 2131166471;

    public static final int sp_38 = 2131166472;

    public static final int sp_40 = 2131166473;

    public static final int sp_42 = 2131166474;

    public static final int sp_48 = 2131166475;

    public static final int sp_6 = 2131166476;

    public static final int sp_7 = 2131166477;

    public static final int sp_8 = 2131166478;

    public static final int sp_9 = 2131166479;
  }

  public static final class drawable {
    private drawable() {}

    public static final int accelerate = 2131230859;

    public static final int add_image_demo = 2131230863;

    public static final int advance_bg = 2131230866;

    public static final int arrow = 2131230902;

    public static final int avatar2_bg = 2131230903;

    public static final int avatar2_lock = 2131230904;

    public static final int avatar2_result_mask = 2131230905;

    public static final int avatar_btn_selected_color = 2131230906;

    public static final int avatar_btn_selected_update_color = 2131230907;

    public static final int avatar_hd = 2131230908;

    public static final int avatar_inapp_btn_select = 2131230909;

    public static final int avatar_inapp_btn_selected_color = 2131230910;

    public static final int avatar_inapp_btn_unselect = 2131230911;

    public static final int avatar_inapp_check_selected_color = 2131230912;

    public static final int avatar_style_check_selected_color = 2131230913;

    public static final int black_round_30 = 2131230916;

    public static final int bottom_btn_selected_color = 2131230917;

    public static final int chat_scene_divier = 2131230927;

    public static final int comm_checkbox_selector = 2131230929;

    public static final int default_1 = 2131230951;

    public static final int default_2 = 2131230952;

    public static final int default_3 = 2131230953;

    public static final int fc_logo = 2131231004;

    public static final int feed_back_divier = 2131231005;

    public static final int feedback_btn_selected_color = 2131231006;

    public static final int gallery_checkbox_selector = 2131231010;

    public static final int home_ad = 2131231015;

    public static final int home_ad_black = 2131231016;

    public static final int home_ad_white = 2131231017;

    public static final int ic_add_chat = 2131231018;

    public static final int ic_add_chat_sex = 2131231019;

    public static final int ic_advance = 2131231020;

    public static final int ic_advanced_down = 2131231021;

    public static final int ic_advanced_hot = 2131231022;

    public static final int ic_after = 2131231023;

    public static final int ic_ai_dialog_bg = 2131231024;

    public static final int ic_anime_img = 2131231025;

    public static final int ic_arrow = 2131231026;

    public static final int ic_arrow_black = 2131231028;

    public static final int ic_arrow_white = 2131231029;

    public static final int ic_av_dark = 2131231030;

    public static final int ic_av_light = 2131231031;

    public static final int ic_avatar = 2131231032;

    public static final int ic_avatar2_fg_bottom = 2131231033;

    public static final int ic_avatar2_fg_top = 2131231034;

    public static final int ic_avatar_back = 2131231035;

    public static final int ic_avatar_default = 2131231036;

    public static final int ic_avatar_error = 2131231037;

    public static final int ic_avatar_hot = 2131231038;

    public static final int ic_avatar_inapp_error = 2131231039;

    public static final int ic_avatar_inapp_right = 2131231040;

    public static final int ic_avatar_right = 2131231041;

    public static final int ic_avatar_style_right = 2131231042;

    public static final int ic_avatar_wait = 2131231043;

    public static final int ic_avatar_wait_close = 2131231044;

    public static final int ic_back = 2131231045;

    public static final int ic_back_small = 2131231046;

    public static final int ic_batch_add_1 = 2131231047;

    public static final int ic_batch_add_2 = 2131231048;

    public static final int ic_batch_bg = 2131231049;

    public static final int ic_batch_fg = 2131231050;

    public static final int ic_batch_gold = 2131231051;

    public static final int ic_batch_gold_bg = 2131231052;

    public static final int ic_batch_right = 2131231053;

    public static final int ic_batch_select_bg = 2131231054;

    public static final int ic_batch_sub_1 = 2131231055;

    public static final int ic_batch_sub_2 = 2131231056;

    public static final int ic_batch_unright = 2131231057;

    public static final int ic_before = 2131231058;

    public static final int ic_billing_ads = 2131231059;

    public static final int ic_billing_subs = 2131231060;

    public static final int ic_call_bottom_bg = 2131231065;

    public static final int ic_call_dialog_bg = 2131231068;

    public static final int ic_call_dialog_hang = 2131231069;

    public static final int ic_call_dialog_send = 2131231070;

    public static final int ic_call_hang_up = 2131231071;

    public static final int ic_call_loading = 2131231072;

    public static final int ic_call_mic_input = 2131231073;

    public static final int ic_call_mic_off = 2131231074;

    public static final int ic_call_mic_send = 2131231075;

    public static final int ic_call_out_line = 2131231076;

    public static final int ic_call_title_left = 2131231077;

    public static final int ic_call_title_right = 2131231078;

    public static final int ic_call_top_bg = 2131231079;

    public static final int ic_call_voice_left = 2131231080;

    public static final int ic_call_voice_right = 2131231081;

    public static final int ic_camera = 2131231082;

    public static final int ic_cancel = 2131231083;

    public static final int ic_cartoon_img = 2131231084;

    public static final int ic_center_delete = 2131231085;

    public static final int ic_character_bg = 2131231086;

    public static final int ic_chat_class = 2131231087;

    public static final int ic_chat_close = 2131231088;

    public static final int ic_chat_dark = 2131231089;

    public static final int ic_chat_error = 2131231090;

    public static final int ic_chat_free_bg = 2131231091;

    public static final int ic_chat_free_close = 2131231092;

    public static final int ic_chat_header_down = 2131231093;

    public static final int ic_chat_header_up = 2131231094;

    public static final int ic_chat_history = 2131231095;

    public static final int ic_chat_img_lock = 2131231096;

    public static final int ic_chat_light = 2131231097;

    public static final int ic_chat_loading_bg = 2131231098;

    public static final int ic_chat_photo = 2131231099;

    public static final int ic_chat_photo_lock = 2131231100;

    public static final int ic_chat_pop_up = 2131231101;

    public static final int ic_chat_send_black = 2131231102;

    public static final int ic_chat_send_dark = 2131231103;

    public static final int ic_chat_send_light = 2131231104;

    public static final int ic_chat_setting = 2131231105;

    public static final int ic_chat_video = 2131231106;

    public static final int ic_chat_voice_bg = 2131231107;

    public static final int ic_chat_voice_bo = 2131231108;

    public static final int ic_chat_voice_play = 2131231109;

    public static final int ic_close = 2131231112;

    public static final int ic_close_small = 2131231113;

    public static final int ic_comicbabes_img = 2131231114;

    public static final int ic_comm_checked = 2131231115;

    public static final int ic_comm_uncheck = 2131231116;

    public static final int ic_create_chat_add = 2131231117;

    public static final int ic_create_chat_bg = 2131231118;

    public static final int ic_cyberpunk_img = 2131231119;

    public static final int ic_daily_doubled = 2131231120;

    public static final int ic_daily_gold = 2131231121;

    public static final int ic_delect_account_warn = 2131231122;

    public static final int ic_demo = 2131231123;

    public static final int ic_denoise = 2131231124;

    public static final int ic_detail_edit = 2131231125;

    public static final int ic_disney_img = 2131231126;

    public static final int ic_doodle_brush = 2131231127;

    public static final int ic_doodle_brush_select = 2131231128;

    public static final int ic_doodle_eraser = 2131231129;

    public static final int ic_doodle_eraser_select = 2131231130;

    public static final int ic_doodle_select_bg = 2131231131;

    public static final int ic_doodle_undo = 2131231132;

    public static final int ic_download = 2131231133;

    public static final int ic_download_ad = 2131231134;

    public static final int ic_drawer_arrow = 2131231135;

    public static final int ic_drawer_menu = 2131231136;

    public static final int ic_drawer_top = 2131231137;

    public static final int ic_empty_file = 2131231138;

    public static final int ic_error = 2131231139;

    public static final int ic_event = 2131231140;

    public static final int ic_feedback_1 = 2131231141;

    public static final int ic_feedback_2 = 2131231142;

    public static final int ic_feedback_3 = 2131231143;

    public static final int ic_feedback_4 = 2131231144;

    public static final int ic_feedback_bottom = 2131231145;

    public static final int ic_feedback_select = 2131231146;

    public static final int ic_feedback_top = 2131231147;

    public static final int ic_feedback_un_select = 2131231148;

    public static final int ic_fly_gold = 2131231149;

    public static final int ic_ge_dark = 2131231150;

    public static final int ic_ge_light = 2131231151;

    public static final int ic_gou = 2131231152;

    public static final int ic_hd = 2131231153;

    public static final int ic_hd_ad = 2131231154;

    public static final int ic_hd_blue = 2131231155;

    public static final int ic_hd_loading = 2131231156;

    public static final int ic_history_back = 2131231157;

    public static final int ic_images = 2131231158;

    public static final int ic_imagine_value_20 = 2131231159;

    public static final int ic_imagine_value_80 = 2131231160;

    public static final int ic_img_close = 2131231161;

    public static final int ic_input_close = 2131231162;

    public static final int ic_launcher = 2131231164;

    public static final int ic_launcher_foreground = 2131231165;

    public static final int ic_lifetime_off_25 = 2131231166;

    public static final int ic_lifetime_off_50 = 2131231167;

    public static final int ic_lifetime_off_line = 2131231168;

    public static final int ic_lifetime_off_low = 2131231169;

    public static final int ic_lifetime_off_pop_25 = 2131231170;

    public static final int ic_lifetime_off_pop_50 = 2131231171;

    public static final int ic_lifetime_off_pop_bg = 2131231172;

    public static final int ic_lifetime_off_pop_close = 2131231173;

    public static final int ic_lifetime_off_pop_fg = 2131231174;

    public static final int ic_lifetime_off_pop_low = 2131231175;

    public static final int ic_lifetime_off_time = 2131231176;

    public static final int ic_light = 2131231177;

    public static final int ic_limit = 2131231178;

    public static final int ic_logo = 2131231179;

    public static final int ic_magic = 2131231183;

    public static final int ic_main_ai_bg = 2131231184;

    public static final int ic_main_arrow = 2131231185;

    public static final int ic_main_arrow_black = 2131231186;

    public static final int ic_main_couple = 2131231187;

    public static final int ic_main_person_female_1 = 2131231188;

    public static final int ic_main_person_female_2 = 2131231189;

    public static final int ic_main_person_female_3 = 2131231190;

    public static final int ic_main_person_female_4 = 2131231191;

    public static final int ic_main_person_male_1 = 2131231192;

    public static final int ic_main_person_male_2 = 2131231193;

    public static final int ic_main_person_male_3 = 2131231194;

    public static final int ic_main_person_male_4 = 2131231195;

    public static final int ic_main_pet = 2131231196;

    public static final int ic_mix_img = 2131231197;

    public static final int ic_more = 2131231198;

    public static final int ic_more_dark = 2131231199;

    public static final int ic_more_light = 2131231200;

    public static final int ic_more_obj_bg = 2131231201;

    public static final int ic_more_video_bg = 2131231202;

    public static final int ic_negative_close = 2131231207;

    public static final int ic_negative_img_close = 2131231208;

    public static final int ic_negative_normal = 2131231209;

    public static final int ic_new_chat = 2131231210;

    public static final int ic_new_edit = 2131231211;

    public static final int ic_new_hd = 2131231212;

    public static final int ic_new_hd_ad = 2131231213;

    public static final int ic_new_hd_ad_dis = 2131231214;

    public static final int ic_new_hd_dis = 2131231215;

    public static final int ic_new_hd_logo = 2131231216;

    public static final int ic_new_replace = 2131231217;

    public static final int ic_new_video = 2131231218;

    public static final int ic_nsfw = 2131231219;

    public static final int ic_obj_history = 2131231220;

    public static final int ic_obj_progress = 2131231221;

    public static final int ic_obj_seekbar_bg = 2131231222;

    public static final int ic_pen = 2131231223;

    public static final int ic_pen_selected = 2131231224;

    public static final int ic_photo_back = 2131231225;

    public static final int ic_photo_save = 2131231226;

    public static final int ic_pro = 2131231227;

    public static final int ic_profile = 2131231228;

    public static final int ic_ps_back = 2131231229;

    public static final int ic_ps_btn_fg = 2131231230;

    public static final int ic_ques = 2131231231;

    public static final int ic_realism_img = 2131231232;

    public static final int ic_refresh = 2131231233;

    public static final int ic_result_holder = 2131231234;

    public static final int ic_right = 2131231235;

    public static final int ic_save_50 = 2131231236;

    public static final int ic_save_80 = 2131231237;

    public static final int ic_save_80_line = 2131231238;

    public static final int ic_save_88 = 2131231239;

    public static final int ic_scale = 2131231240;

    public static final int ic_select_skip_one = 2131231242;

    public static final int ic_setting = 2131231243;

    public static final int ic_share = 2131231244;

    public static final int ic_sidebar = 2131231245;

    public static final int ic_sound_play = 2131231246;

    public static final int ic_sound_wave_bg = 2131231247;

    public static final int ic_sounds = 2131231248;

    public static final int ic_sounds_des_select = 2131231249;

    public static final int ic_special = 2131231250;

    public static final int ic_splash_checked = 2131231251;

    public static final int ic_splash_uncheck = 2131231252;

    public static final int ic_step_one = 2131231253;

    public static final int ic_step_three = 2131231254;

    public static final int ic_step_two = 2131231255;

    public static final int ic_sub_dialog_close = 2131231256;

    public static final int ic_sub_three_bg = 2131231257;

    public static final int ic_subs = 2131231258;

    public static final int ic_subs_ads = 2131231259;

    public static final int ic_subs_bg_two = 2131231260;

    public static final int ic_subs_btn_bg_select = 2131231261;

    public static final int ic_subs_btn_bg_unselect = 2131231262;

    public static final int ic_subs_chat = 2131231263;

    public static final int ic_subs_close = 2131231264;

    public static final int ic_subs_fast = 2131231265;

    public static final int ic_subs_fg_two = 2131231266;

    public static final int ic_subs_hd = 2131231267;

    public static final int ic_subs_item = 2131231268;

    public static final int ic_subs_limit = 2131231269;

    public static final int ic_subs_years_92 = 2131231270;

    public static final int ic_threed_img = 2131231271;

    public static final int ic_toggle_off = 2131231272;

    public static final int ic_toggle_on = 2131231273;

    public static final int ic_twofived_img = 2131231274;

    public static final int ic_update_bg = 2131231275;

    public static final int ic_update_icon = 2131231276;

    public static final int ic_upscaling = 2131231277;

    public static final int ic_water = 2131231278;

    public static final int ic_week_off_pop_30 = 2131231279;

    public static final int ic_year_down = 2131231280;

    public static final int image_demo1_after = 2131231283;

    public static final int image_demo1_before = 2131231284;

    public static final int image_demo2_after = 2131231285;

    public static final int image_demo2_before = 2131231286;

    public static final int image_demo3_after = 2131231287;

    public static final int image_demo3_before = 2131231288;

    public static final int img_renririx_pro = 2131231290;

    public static final int img_off_30 = 2131231291;

    public static final int img_place_holder = 2131231292;

    public static final int img_pro = 2131231293;

    public static final int img_star = 2131231294;

    public static final int img_star_pressed = 2131231295;

    public static final int inapp_btn_selected_color = 2131231296;

    public static final int inapp_gold_bg = 2131231297;

    public static final int inspire_holder = 2131231298;

    public static final int inspire_holder_width = 2131231299;

    public static final int inspire_mask = 2131231300;

    public static final int intr_btn = 2131231301;

    public static final int layer_rating_bar = 2131231304;

    public static final int loading_default = 2131231305;

    public static final int loading_rotate = 2131231306;

    public static final int lock = 2131231307;

    public static final int logo = 2131231308;

    public static final int mask_pro_bg = 2131231320;

    public static final int menu_av_selector = 2131231470;

    public static final int menu_chat_selector = 2131231471;

    public static final int menu_ge_selector = 2131231472;

    public static final int menu_more_selector = 2131231473;

    public static final int no_holder = 2131231513;

    public static final int oval_1 = 2131231526;

    public static final int oval_2 = 2131231527;

    public static final int oval_theme_btn_b2 = 2131231528;

    public static final int pro_hd = 2131231534;

    public static final int progressbar_bg = 2131231535;

    public static final int progressbar_bg1 = 2131231536;

    public static final int ps_btn_selected_color = 2131231546;

    public static final int ps_color_bg = 2131231550;

    public static final int ps_ic_normal = 2131231571;

    public static final int ps_ic_selected = 2131231577;

    public static final int ps_image_placeholder = 2131231583;

    public static final int ps_image_placeholder_1 = 2131231584;

    public static final int rec_av2_bg = 2131231602;

    public static final int rectangle_1 = 2131231603;

    public static final int rectangle_10 = 2131231604;

    public static final int rectangle_11 = 2131231605;

    public static final int rectangle_110 = 2131231606;

    public static final int rectangle_12 = 2131231607;

    public static final int rectangle_120 = 2131231608;

    public static final int rectangle_121 = 2131231609;

    public static final int rectangle_13 = 2131231610;

    public static final int rectangle_14 = 2131231611;

    public static final int rectangle_15 = 2131231612;

    public static final int rectangle_150 = 2131231613;

    public static final int rectangle_1500 = 2131231614;

    public static final int rectangle_151 = 2131231615;

    public static final int rectangle_152 = 2131231616;

    public static final int rectangle_16 = 2131231617;

    public static final int rectangle_17 = 2131231618;

    public static final int rectangle_2 = 2131231619;

    public static final int rectangle_20 = 2131231620;

    public static final int rectangle_3 = 2131231621;

    public static final int rectangle_30 = 2131231622;

    public static final int rectangle_31 = 2131231623;

    public static final int rectangle_32 = 2131231624;

    public static final int rectangle_33 = 2131231625;

    public static final int rectangle_34 = 2131231626;

    public static final int rectangle_35 = 2131231627;

    public static final int rectangle_36 = 2131231628;

    public static final int rectangle_37 = 2131231629;

    public static final int rectangle_38 = 2131231630;

    public static final int rectangle_4 = 2131231631;

    public static final int rectangle_40 = 2131231632;

    public static final int rectangle_400 = 2131231633;

    public static final int rectangle_401 = 2131231634;

    public static final int rectangle_41 = 2131231635;

    public static final int rectangle_42 = 2131231636;

    public static final int rectangle_44 = 2131231637;

    public static final int rectangle_45 = 2131231638;

    public static final int rectangle_450 = 2131231639;

    public static final int rectangle_451 = 2131231640;

    public static final int rectangle_4c000000_19 = 2131231641;

    public static final int rectangle_5 = 2131231642;

    public static final int rectangle_6 = 2131231643;

    public static final int rectangle_666 = 2131231644;

    public static final int rectangle_7 = 2131231645;

    public static final int rectangle_8 = 2131231646;

    public static final int rectangle_80 = 2131231647;

    public static final int rectangle_800 = 2131231648;

    public static final int rectangle_824 = 2131231649;

    public static final int rectangle_887 = 2131231650;

    public static final int rectangle_888 = 2131231651;

    public static final int rectangle_9 = 2131231652;

    public static final int rectangle_black = 2131231653;

    public static final int rectangle_chat_ai_bg = 2131231654;

    public static final int rectangle_chat_error = 2131231655;

    public static final int rectangle_chat_home = 2131231656;

    public static final int rectangle_chat_my_bg = 2131231657;

    public static final int rectangle_chat_unlock = 2131231658;

    public static final int rectangle_inapp_bg = 2131231659;

    public static final int rectangle_inapp_selected_color = 2131231660;

    public static final int rectangle_inapp_unselected_color = 2131231661;

    public static final int rectangle_loading_hd_bg = 2131231662;

    public static final int rectangle_radius_8 = 2131231663;

    public static final int rectangle_received_bg = 2131231664;

    public static final int rectangle_theme_img_bg_26 = 2131231665;

    public static final int rectangle_theme_img_bg_lr12 = 2131231666;

    public static final int rectangle_theme_txt_normal_22 = 2131231667;

    public static final int red_dot = 2131231668;

    public static final int red_dot_1 = 2131231669;

    public static final int se_pro = 2131231673;

    public static final int seekbar_progress_drawable = 2131231674;

    public static final int seekbar_thumb = 2131231675;

    public static final int seekbar_thumb_min = 2131231676;

    public static final int sexy_mask = 2131231677;

    public static final int shape_ad_btn = 2131231678;

    public static final int shape_add_image_bg = 2131231679;

    public static final int shape_chat_edit_selected_bg = 2131231680;

    public static final int shape_doodle_size_normal_bg = 2131231681;

    public static final int shape_doodle_txt_normal_bg = 2131231682;

    public static final int shape_doodle_txt_press_bg = 2131231683;

    public static final int shape_edit_bg = 2131231684;

    public static final int shape_edit_result_bg = 2131231685;

    public static final int shape_edit_selected_bg = 2131231686;

    public static final int shape_gen_normal_bg = 2131231687;

    public static final int shape_gen_press_bg = 2131231688;

    public static final int shape_gradient_bg = 2131231689;

    public static final int shape_gradient_waiting_bg = 2131231690;

    public static final int shape_name_des_selected_bg = 2131231691;

    public static final int shape_name_edit_selected_bg = 2131231692;

    public static final int shape_name_sound_selected_bg = 2131231693;

    public static final int shape_negative_selected_bg = 2131231694;

    public static final int shape_ratio_normal_bg = 2131231695;

    public static final int shape_ratio_press_bg = 2131231696;

    public static final int shape_ratio_size_normal_bg = 2131231697;

    public static final int shape_ratio_size_press_bg = 2131231698;

    public static final int shape_ratio_size_small_normal_bg = 2131231699;

    public static final int shape_ratio_size_small_press_bg = 2131231700;

    public static final int shape_round_bg = 2131231701;

    public static final int shape_round_border = 2131231702;

    public static final int shape_round_border_1 = 2131231703;

    public static final int shape_seekbar_pre = 2131231704;

    public static final int shape_sheet_dialog_bg = 2131231705;

    public static final int shape_surprise_bg = 2131231706;

    public static final int shape_tab_select = 2131231707;

    public static final int shape_tab_unselect = 2131231708;

    public static final int shape_white_rec = 2131231709;

    public static final int show_mask = 2131231710;

    public static final int sp_close = 2131231711;

    public static final int splash_ai_bg = 2131231712;

    public static final int splash_bg = 2131231713;

    public static final int splash_checkbox_selector = 2131231714;

    public static final int splash_layer_bg = 2131231715;

    public static final int style_holder = 2131231716;

    public static final int style_img_pro = 2131231717;

    public static final int subs_btn_selected_color = 2131231718;

    public static final int subs_btn_selected_three_color = 2131231719;

    public static final int subs_btn_selected_two_color = 2131231720;

    public static final int subs_chat_bg = 2131231721;

    public static final int subs_gold_batch_bg = 2131231722;

    public static final int subs_gold_sound_bg = 2131231723;

    public static final int subs_week_bg = 2131231724;

    public static final int tab_txt_selected = 2131231725;

    public static final int tab_txt_unselected = 2131231726;

    public static final int tabs_selector = 2131231727;

    public static final int title_mask = 2131231729;

    public static final int toggle_selector = 2131231730;

    public static final int unlimited_hd = 2131231754;

    public static final int unlock_pro = 2131231755;

    public static final int video_player = 2131231758;

    public static final int wait_bg = 2131231759;

    public static final int welcome_mask = 2131231760;

    public static final int white_round_15 = 2131231761;

    public static final int white_round_8_15 = 2131231762;

    public static final int white_round_border = 2131231763;
  }

  public static final class font {
    private font() {}

    public static final int roboto_black = 2131296256;

    public static final int roboto_medium = 2131296257;

    public static final int roboto_regular = 2131296258;
  }

  public static final class id {
    private id() {}

    public static final int ad_options_view = 2131361873;

    public static final int advanced_me = 2131361879;

    public static final int advertiser_textView = 2131361880;

    public static final int after_1 = 2131361881;

    public static final int after_2 = 2131361882;

    public static final int anime = 2131361891;

    public static final int arrow = 2131361895;

    public static final int banner_default = 2131361910;

    public static final int banner_pager = 2131361913;

    public static final int banner_small = 2131361915;

    public static final int bar_chart = 2131361917;

    public static final int before_1 = 2131361920;

    public static final int before_2 = 2131361921;

    public static final int bg_top = 2131361925;

    public static final int bikini_layout = 2131361926;

    public static final int body_text_view = 2131361929;

    public static final int bottom_1 = 2131361931;

    public static final int bottom_2 = 2131361932;

    public static final int bottom_nar_bar = 2131361934;

    public static final int browser_web = 2131361944;

    public static final int btn_0 = 2131361947;

    public static final int btn_1 = 2131361948;

    public static final int btn_batch = 2131361951;

    public static final int btn_cancel = 2131361952;

    public static final int btn_continue = 2131361954;

    public static final int btn_couple = 2131361955;

    public static final int btn_create = 2131361956;

    public static final int btn_create_couple = 2131361957;

    public static final int btn_create_person = 2131361958;

    public static final int btn_double = 2131361959;

    public static final int btn_female = 2131361961;

    public static final int btn_flow = 2131361964;

    public static final int btn_free = 2131361965;

    public static final int btn_free_txt = 2131361966;

    public static final int btn_generate = 2131361967;

    public static final int btn_generate1 = 2131361968;

    public static final int btn_home = 2131361972;

    public static final int btn_inapp = 2131361973;

    public static final int btn_inapp_txt = 2131361974;

    public static final int btn_male = 2131361976;

    public static final int btn_notify = 2131361980;

    public static final int btn_obj = 2131361981;

    public static final int btn_ok = 2131361982;

    public static final int btn_other = 2131361983;

    public static final int btn_person = 2131361990;

    public static final int btn_remove = 2131361992;

    public static final int btn_restart = 2131361993;

    public static final int btn_see = 2131361994;

    public static final int btn_select = 2131361995;

    public static final int btn_select10 = 2131361996;

    public static final int btn_send = 2131361997;

    public static final int btn_sex = 2131362000;

    public static final int btn_show = 2131362001;

    public static final int btn_start = 2131362002;

    public static final int btn_sub = 2131362003;

    public static final int btn_try_avatar = 2131362004;

    public static final int btn_unlock = 2131362006;

    public static final int btn_upgrade = 2131362007;

    public static final int btn_video = 2131362008;

    public static final int camera_layout = 2131362015;

    public static final int card_1 = 2131362019;

    public static final int card_2 = 2131362020;

    public static final int card_chat_create = 2131362021;

    public static final int card_edit_prompt = 2131362023;

    public static final int card_hd_prompt = 2131362024;

    public static final int card_video = 2131362026;

    public static final int center_1 = 2131362032;

    public static final int center_2 = 2131362033;

    public static final int chat_create = 2131362039;

    public static final int chat_image_layout = 2131362040;

    public static final int circle_circle = 2131362046;

    public static final int circle_rect = 2131362047;

    public static final int cl_step_four = 2131362049;

    public static final int cl_step_one = 2131362050;

    public static final int cl_step_three = 2131362051;

    public static final int cl_step_two = 2131362052;

    public static final int cl_step_two2 = 2131362053;

    public static final int cl_suggest = 2131362054;

    public static final int cl_title_bar = 2131362055;

    public static final int cl_top_layout = 2131362056;

    public static final int container = 2131362071;

    public static final int containerMp4 = 2131362072;

    public static final int content_view = 2131362075;

    public static final int continue_btn = 2131362077;

    public static final int cover = 2131362084;

    public static final int cta_button = 2131362088;

    public static final int default1_layout = 2131362099;

    public static final int default2_layout = 2131362100;

    public static final int default3_layout = 2131362101;

    public static final int demo_layout1 = 2131362104;

    public static final int demo_layout2 = 2131362105;

    public static final int demo_layout3 = 2131362106;

    public static final int design_bottom_sheet = 2131362108;

    public static final int doodle_seekbar_size = 2131362142;

    public static final int drawer_layout = 2131362164;

    public static final int drawer_view = 2131362165;

    public static final int edit_content = 2131362172;

    public static final int edit_image_layout = 2131362173;

    public static final int edit_prompt = 2131362174;

    public static final int edit_reason = 2131362176;

    public static final int edit_title = 2131362177;

    public static final int empty_view = 2131362180;

    public static final int feedback_dialog_title = 2131362191;

    public static final int fly_gold = 2131362210;

    public static final int function_btn = 2131362220;

    public static final int gallery_layout = 2131362221;

    public static final int gallery_pager = 2131362222;

    public static final int gen_anim1 = 2131362223;

    public static final int gen_anim2 = 2131362224;

    public static final int gen_anim3 = 2131362225;

    public static final int gen_anim4 = 2131362226;

    public static final int gen_card1 = 2131362227;

    public static final int gen_card2 = 2131362228;

    public static final int gen_card3 = 2131362229;

    public static final int gen_card4 = 2131362230;

    public static final int gen_hd2 = 2131362231;

    public static final int gen_hd3 = 2131362232;

    public static final int gen_hd4 = 2131362233;

    public static final int gen_image1 = 2131362234;

    public static final int gen_image2 = 2131362235;

    public static final int gen_image3 = 2131362236;

    public static final int gen_image4 = 2131362237;

    public static final int gen_image_layout1 = 2131362238;

    public static final int gen_image_layout2 = 2131362239;

    public static final int gen_image_layout3 = 2131362240;

    public static final int gen_image_layout4 = 2131362241;

    public static final int gen_lock3 = 2131362242;

    public static final int gen_lock4 = 2131362243;

    public static final int gen_more_layout = 2131362244;

    public static final int gen_result_root = 2131362245;

    public static final int generate_btn = 2131362246;

    public static final int generate_rv = 2131362247;

    public static final int generate_rv_ad = 2131362248;

    public static final int generate_rv_back = 2131362249;

    public static final int generate_rv_txt = 2131362250;

    public static final int generate_rv_watch = 2131362251;

    public static final int generate_txt = 2131362252;

    public static final int generate_txt1 = 2131362253;

    public static final int guide_vertical = 2131362263;

    public static final int guideline = 2131362264;

    public static final int h_card = 2131362265;

    public static final int h_image_hd = 2131362266;

    public static final int h_image_item = 2131362267;

    public static final int h_image_item_hd = 2131362268;

    public static final int h_local_picture = 2131362269;

    public static final int h_local_picture_layout = 2131362270;

    public static final int h_ultra_viewpager = 2131362271;

    public static final int h_viewpage = 2131362272;

    public static final int hb_card = 2131362274;

    public static final int hb_image_hd = 2131362275;

    public static final int hb_image_item = 2131362276;

    public static final int hb_image_item_hd = 2131362277;

    public static final int hd_image_layout = 2131362278;

    public static final int hd_loading = 2131362279;

    public static final int hd_prompt = 2131362280;

    public static final int header_title = 2131362281;

    public static final int hm_card = 2131362283;

    public static final int hm_image_hd = 2131362284;

    public static final int hm_image_item = 2131362285;

    public static final int hm_image_item_hd = 2131362286;

    public static final int horizontal = 2131362290;

    public static final int hs_local_picture = 2131362292;

    public static final int hs_local_picture_layout = 2131362293;

    public static final int ic_camera = 2131362294;

    public static final int ic_close = 2131362295;

    public static final int ic_default1 = 2131362296;

    public static final int ic_default2 = 2131362297;

    public static final int ic_default3 = 2131362298;

    public static final int ic_delete = 2131362299;

    public static final int ic_setting = 2131362300;

    public static final int icon_image_view = 2131362303;

    public static final int image_demo1_after = 2131362311;

    public static final int image_demo1_before = 2131362312;

    public static final int image_demo1_example = 2131362313;

    public static final int image_demo2_after = 2131362314;

    public static final int image_demo2_before = 2131362315;

    public static final int image_demo2_example = 2131362316;

    public static final int image_demo3_after = 2131362317;

    public static final int image_demo3_before = 2131362318;

    public static final int image_demo3_example = 2131362319;

    public static final int image_feedback_layout = 2131362320;

    public static final int image_hd = 2131362322;

    public static final int image_hd_layout = 2131362323;

    public static final int image_item = 2131362324;

    public static final int image_item_hd = 2131362325;

    public static final int image_layout = 2131362326;

    public static final int image_view = 2131362329;

    public static final int image_view_crop = 2131362330;

    public static final int img_1 = 2131362335;

    public static final int img_2 = 2131362336;

    public static final int img_21 = 2131362337;

    public static final int img_22 = 2131362338;

    public static final int img_23 = 2131362339;

    public static final int img_3 = 2131362340;

    public static final int img_4 = 2131362341;

    public static final int img_5 = 2131362342;

    public static final int img_6 = 2131362343;

    public static final int img_add = 2131362344;

    public static final int img_advanced = 2131362345;

    public static final int img_advanced_hot = 2131362346;

    public static final int img_back = 2131362347;

    public static final int img_batch = 2131362348;

    public static final int img_batch_fg = 2131362349;

    public static final int img_batch_history = 2131362350;

    public static final int img_batch_wait = 2131362351;

    public static final int img_bg = 2131362352;

    public static final int img_bo1 = 2131362353;

    public static final int img_bottom = 2131362354;

    public static final int img_brush = 2131362355;

    public static final int img_call = 2131362356;

    public static final int img_call_bottom_bg = 2131362357;

    public static final int img_call_top_bg = 2131362358;

    public static final int img_chat = 2131362359;

    public static final int img_check_1 = 2131362360;

    public static final int img_check_1799 = 2131362361;

    public static final int img_check_2 = 2131362362;

    public static final int img_check_399 = 2131362363;

    public static final int img_check_799 = 2131362364;

    public static final int img_close = 2131362365;

    public static final int img_close_add = 2131362366;

    public static final int img_close_prompt = 2131362367;

    public static final int img_connecting = 2131362368;

    public static final int img_couple = 2131362369;

    public static final int img_create = 2131362370;

    public static final int img_download = 2131362371;

    public static final int img_eraser = 2131362372;

    public static final int img_error = 2131362373;

    public static final int img_feedback = 2131362374;

    public static final int img_fg = 2131362375;

    public static final int img_gold = 2131362376;

    public static final int img_gold_generate = 2131362377;

    public static final int img_gold_one = 2131362378;

    public static final int img_gold_three = 2131362379;

    public static final int img_gold_two = 2131362380;

    public static final int img_hang = 2131362381;

    public static final int img_icon = 2131362382;

    public static final int img_icon1 = 2131362383;

    public static final int img_icon2 = 2131362384;

    public static final int img_icon3 = 2131362385;

    public static final int img_icon4 = 2131362386;

    public static final int img_icon5 = 2131362387;

    public static final int img_icon6 = 2131362388;

    public static final int img_icon7 = 2131362389;

    public static final int img_icon_1 = 2131362390;

    public static final int img_icon_2 = 2131362391;

    public static final int img_icon_border = 2131362392;

    public static final int img_light = 2131362393;

    public static final int img_loading = 2131362394;

    public static final int img_lock = 2131362395;

    public static final int img_logo = 2131362396;

    public static final int img_low = 2131362397;

    public static final int img_menu = 2131362398;

    public static final int img_mic = 2131362399;

    public static final int img_obj = 2131362400;

    public static final int img_obj_history = 2131362401;

    public static final int img_off_50 = 2131362402;

    public static final int img_out_hang = 2131362403;

    public static final int img_out_mic = 2131362404;

    public static final int img_out_test = 2131362405;

    public static final int img_person = 2131362406;

    public static final int img_photos = 2131362407;

    public static final int img_play = 2131362408;

    public static final int img_pop = 2131362409;

    public static final int img_pro = 2131362410;

    public static final int img_red_dot = 2131362411;

    public static final int img_right = 2131362412;

    public static final int img_save = 2131362413;

    public static final int img_save_life = 2131362414;

    public static final int img_save_three = 2131362415;

    public static final int img_save_year = 2131362416;

    public static final int img_send = 2131362417;

    public static final int img_setting = 2131362418;

    public static final int img_special_week = 2131362419;

    public static final int img_sub = 2131362420;

    public static final int img_test = 2131362421;

    public static final int img_top = 2131362422;

    public static final int img_top_fg = 2131362423;

    public static final int img_top_fg_expanded = 2131362424;

    public static final int img_top_fg_fg = 2131362425;

    public static final int img_txt = 2131362426;

    public static final int img_up = 2131362427;

    public static final int img_video = 2131362428;

    public static final int img_video_history = 2131362429;

    public static final int img_video_wait = 2131362430;

    public static final int img_voice = 2131362431;

    public static final int indicator_bar = 2131362436;

    public static final int indicator_bar_1 = 2131362437;

    public static final int indicator_bar_2 = 2131362438;

    public static final int indicator_bar_match = 2131362439;

    public static final int indicator_bar_redraw = 2131362440;

    public static final int inspire_img = 2131362444;

    public static final int inspire_keywords = 2131362445;

    public static final int inspire_layout = 2131362446;

    public static final int inspire_rv = 2131362447;

    public static final int inspire_title = 2131362448;

    public static final int intr_desc = 2131362451;

    public static final int intr_title = 2131362452;

    public static final int item_layout = 2131362459;

    public static final int iv_cancel = 2131362466;

    public static final int iv_close = 2131362467;

    public static final int iv_download = 2131362468;

    public static final int iv_pen = 2131362469;

    public static final int iv_picture = 2131362471;

    public static final int iv_pro = 2131362475;

    public static final int iv_share = 2131362476;

    public static final int layoutBtn = 2131362481;

    public static final int layout_0 = 2131362482;

    public static final int layout_1 = 2131362483;

    public static final int layout_11 = 2131362484;

    public static final int layout_169 = 2131362485;

    public static final int layout_1799 = 2131362486;

    public static final int layout_2 = 2131362487;

    public static final int layout_23 = 2131362488;

    public static final int layout_3 = 2131362489;

    public static final int layout_32 = 2131362490;

    public static final int layout_399 = 2131362491;

    public static final int layout_4 = 2131362492;

    public static final int layout_5 = 2131362493;

    public static final int layout_6 = 2131362494;

    public static final int layout_7 = 2131362495;

    public static final int layout_799 = 2131362496;

    public static final int layout_916 = 2131362497;

    public static final int layout_anime = 2131362498;

    public static final int layout_anime1 = 2131362499;

    public static final int layout_back = 2131362501;

    public static final int layout_background = 2131362502;

    public static final int layout_batch = 2131362503;

    public static final int layout_batch_root = 2131362504;

    public static final int layout_bg = 2131362505;

    public static final int layout_blur = 2131362506;

    public static final int layout_bo = 2131362507;

    public static final int layout_bottom = 2131362508;

    public static final int layout_bottom1 = 2131362509;

    public static final int layout_bottom_bg = 2131362510;

    public static final int layout_bottom_bg1 = 2131362511;

    public static final int layout_brush = 2131362512;

    public static final int layout_btn = 2131362513;

    public static final int layout_call = 2131362514;

    public static final int layout_card = 2131362515;

    public static final int layout_center = 2131362516;

    public static final int layout_chat = 2131362517;

    public static final int layout_close = 2131362518;

    public static final int layout_connecting = 2131362519;

    public static final int layout_couple = 2131362520;

    public static final int layout_create = 2131362521;

    public static final int layout_crop = 2131362522;

    public static final int layout_crop_setting = 2131362523;

    public static final int layout_delete = 2131362524;

    public static final int layout_edit = 2131362525;

    public static final int layout_eraser = 2131362526;

    public static final int layout_error = 2131362527;

    public static final int layout_expanded = 2131362528;

    public static final int layout_feedback = 2131362529;

    public static final int layout_feedback_1 = 2131362530;

    public static final int layout_feedback_2 = 2131362531;

    public static final int layout_feedback_3 = 2131362532;

    public static final int layout_feedback_4 = 2131362533;

    public static final int layout_gold = 2131362534;

    public static final int layout_gold_life = 2131362535;

    public static final int layout_gold_week = 2131362536;

    public static final int layout_gold_year = 2131362537;

    public static final int layout_hang = 2131362538;

    public static final int layout_img = 2131362539;

    public static final int layout_img2 = 2131362540;

    public static final int layout_indicator = 2131362541;

    public static final int layout_indicator_match = 2131362542;

    public static final int layout_indicator_redraw = 2131362543;

    public static final int layout_input = 2131362544;

    public static final int layout_life = 2131362545;

    public static final int layout_life_1 = 2131362546;

    public static final int layout_loading_hb = 2131362547;

    public static final int layout_mask = 2131362548;

    public static final int layout_mic = 2131362549;

    public static final int layout_middle = 2131362550;

    public static final int layout_more = 2131362551;

    public static final int layout_obj = 2131362552;

    public static final int layout_off_img = 2131362553;

    public static final int layout_off_pop = 2131362554;

    public static final int layout_off_pop_content = 2131362555;

    public static final int layout_off_pop_float = 2131362556;

    public static final int layout_one = 2131362557;

    public static final int layout_padding = 2131362558;

    public static final int layout_padding_bottom = 2131362559;

    public static final int layout_paint = 2131362560;

    public static final int layout_paint1 = 2131362561;

    public static final int layout_panel = 2131362562;

    public static final int layout_person = 2131362563;

    public static final int layout_pet = 2131362564;

    public static final int layout_photos = 2131362565;

    public static final int layout_play = 2131362566;

    public static final int layout_pop_bottom = 2131362567;

    public static final int layout_pro = 2131362568;

    public static final int layout_progress = 2131362569;

    public static final int layout_ratio = 2131362570;

    public static final int layout_realistic = 2131362571;

    public static final int layout_realistic1 = 2131362572;

    public static final int layout_reset = 2131362573;

    public static final int layout_rights = 2131362574;

    public static final int layout_scroll = 2131362577;

    public static final int layout_select = 2131362578;

    public static final int layout_setting = 2131362579;

    public static final int layout_size = 2131362580;

    public static final int layout_sounds = 2131362581;

    public static final int layout_step = 2131362582;

    public static final int layout_style = 2131362583;

    public static final int layout_style1 = 2131362584;

    public static final int layout_sub = 2131362585;

    public static final int layout_subs = 2131362586;

    public static final int layout_test = 2131362587;

    public static final int layout_three = 2131362588;

    public static final int layout_three_1 = 2131362589;

    public static final int layout_title = 2131362590;

    public static final int layout_title_bar = 2131362591;

    public static final int layout_top = 2131362592;

    public static final int layout_top_bg = 2131362593;

    public static final int layout_top_item_1 = 2131362594;

    public static final int layout_top_item_2 = 2131362595;

    public static final int layout_top_item_3 = 2131362596;

    public static final int layout_top_item_4 = 2131362597;

    public static final int layout_total = 2131362598;

    public static final int layout_two = 2131362599;

    public static final int layout_two_1 = 2131362600;

    public static final int layout_undo = 2131362601;

    public static final int layout_up = 2131362602;

    public static final int layout_video = 2131362603;

    public static final int layout_voice = 2131362604;

    public static final int layout_wait_anim = 2131362605;

    public static final int layout_week = 2131362606;

    public static final int layout_week_content = 2131362607;

    public static final int layout_year = 2131362608;

    public static final int layout_year_1 = 2131362609;

    public static final int left_right = 2131362612;

    public static final int line_graph = 2131362618;

    public static final int load_more_load_complete_view = 2131362624;

    public static final int load_more_load_end_view = 2131362625;

    public static final int load_more_load_fail_view = 2131362626;

    public static final int load_more_loading_view = 2131362627;

    public static final int loading = 2131362628;

    public static final int loading_progress = 2131362629;

    public static final int loading_text = 2131362630;

    public static final int local_picture_layout = 2131362631;

    public static final int lock = 2131362633;

    public static final int lottie = 2131362634;

    public static final int lottie_icon = 2131362635;

    public static final int lottie_wait = 2131362637;

    public static final int magen_cb = 2131362640;

    public static final int magen_cb_bg = 2131362641;

    public static final int magen_rv = 2131362642;

    public static final int magen_thumbnail = 2131362643;

    public static final int magic_indicator = 2131362644;

    public static final int renririx_pro = 2131362646;

    public static final int mask = 2131362648;

    public static final int media_view_container = 2131362836;

    public static final int model_rv = 2131362847;

    public static final int nav_avatars = 2131362898;

    public static final int nav_chat = 2131362899;

    public static final int nav_generate = 2131362901;

    public static final int nav_layout = 2131362903;

    public static final int nav_more = 2131362904;

    public static final int nav_pager = 2131362905;

    public static final int nav_view = 2131362906;

    public static final int normal_layout = 2131362921;

    public static final int nsfw_detail = 2131362927;

    public static final int nsfw_img = 2131362928;

    public static final int obj_history = 2131362929;

    public static final int oval = 2131362938;

    public static final int photo1_cb = 2131362954;

    public static final int photo2_cb = 2131362955;

    public static final int photo3_cb = 2131362956;

    public static final int photo_cb = 2131362957;

    public static final int photo_rv = 2131362958;

    public static final int pop_root = 2131362961;

    public static final int privacy_text = 2131362967;

    public static final int pro = 2131362968;

    public static final int progress_bar = 2131362970;

    public static final int progress_line = 2131362973;

    public static final int progress_txt = 2131362974;

    public static final int progress_txt1 = 2131362975;

    public static final int prompt_tips = 2131362976;

    public static final int ps_complete_select = 2131362977;

    public static final int ps_iv_arrow = 2131362978;

    public static final int ps_iv_delete = 2131362979;

    public static final int ps_iv_left_back = 2131362980;

    public static final int ps_rl_album_bg = 2131362981;

    public static final int ps_rl_album_click = 2131362982;

    public static final int ps_tv_cancel = 2131362983;

    public static final int ps_tv_num = 2131362986;

    public static final int ps_tv_title = 2131362992;

    public static final int ratio_height = 2131362996;

    public static final int ratio_normal = 2131362997;

    public static final int ratio_width = 2131362998;

    public static final int realistic = 2131362999;

    public static final int reason_layout = 2131363000;

    public static final int reason_rv = 2131363001;

    public static final int recommend_avatar_desc = 2131363002;

    public static final int recommend_avatar_title = 2131363003;

    public static final int recommend_new = 2131363004;

    public static final int rect = 2131363005;

    public static final int rect_rect = 2131363006;

    public static final int recycler = 2131363009;

    public static final int recycler_avatar = 2131363010;

    public static final int recycler_avatar_gallery = 2131363011;

    public static final int recycler_chat = 2131363012;

    public static final int recycler_error = 2131363013;

    public static final int recycler_examples = 2131363014;

    public static final int recycler_gallery_avatar = 2131363016;

    public static final int recycler_history = 2131363017;

    public static final int recycler_item = 2131363018;

    public static final int recycler_photo = 2131363019;

    public static final int recycler_right = 2131363020;

    public static final int recycler_scene = 2131363021;

    public static final int recycler_style = 2131363022;

    public static final int remove_ads = 2131363023;

    public static final int remove_nsfw = 2131363024;

    public static final int right_tips = 2131363038;

    public static final int rl_title_bar = 2131363040;

    public static final int root_layout = 2131363043;

    public static final int root_view = 2131363044;

    public static final int s_card = 2131363053;

    public static final int s_image_hd = 2131363054;

    public static final int s_image_item = 2131363055;

    public static final int s_image_item_hd = 2131363056;

    public static final int s_local_picture = 2131363057;

    public static final int s_local_picture_layout = 2131363058;

    public static final int s_ultra_viewpager = 2131363059;

    public static final int s_viewpage = 2131363060;

    public static final int se_pro = 2131363073;

    public static final int step_one_label = 2131363154;

    public static final int step_three = 2131363155;

    public static final int step_three_more = 2131363156;

    public static final int step_two = 2131363157;

    public static final int style_card_view = 2131363160;

    public static final int style_in = 2131363161;

    public static final int style_item_rv = 2131363162;

    public static final int style_layout = 2131363163;

    public static final int style_lottie = 2131363164;

    public static final int style_out = 2131363165;

    public static final int style_rv = 2131363166;

    public static final int style_thumbnail = 2131363167;

    public static final int style_title = 2131363168;

    public static final int style_webp = 2131363169;

    public static final int surprise_me = 2131363174;

    public static final int tab = 2131363175;

    public static final int tab_bottom_layout = 2131363177;

    public static final int tab_layout = 2131363178;

    public static final int tab_text = 2131363179;

    public static final int text_hd = 2131363201;

    public static final int thumbnail = 2131363220;

    public static final int thumbnail_height = 2131363221;

    public static final int thumbnail_square = 2131363222;

    public static final int thumbnail_width = 2131363223;

    public static final int title = 2131363225;

    public static final int title_bar = 2131363227;

    public static final int title_bar_line = 2131363228;

    public static final int title_date = 2131363229;

    public static final int title_ratio = 2131363230;

    public static final int title_ratio_11 = 2131363231;

    public static final int title_ratio_169 = 2131363232;

    public static final int title_ratio_23 = 2131363233;

    public static final int title_ratio_32 = 2131363234;

    public static final int title_ratio_916 = 2131363235;

    public static final int title_text_view = 2131363237;

    public static final int title_time = 2131363238;

    public static final int toggle_button = 2131363240;

    public static final int top_demo = 2131363245;

    public static final int top_examples = 2131363246;

    public static final int top_layout = 2131363247;

    public static final int top_status_bar = 2131363249;

    public static final int top_title = 2131363250;

    public static final int touch_interceptor = 2131363251;

    public static final int try_inspire = 2131363261;

    public static final int tv_content = 2131363266;

    public static final int tv_current_data_time = 2131363267;

    public static final int tv_data_empty = 2131363269;

    public static final int tv_empty_title = 2131363271;

    public static final int tv_prompt = 2131363274;

    public static final int tv_title = 2131363276;

    public static final int txt_1 = 2131363278;

    public static final int txt_2 = 2131363279;

    public static final int txt_add = 2131363280;

    public static final int txt_add_desc = 2131363281;

    public static final int txt_advanced = 2131363282;

    public static final int txt_after = 2131363283;

    public static final int txt_ai_des = 2131363284;

    public static final int txt_ai_title = 2131363285;

    public static final int txt_anime = 2131363286;

    public static final int txt_anime1 = 2131363287;

    public static final int txt_avatars = 2131363288;

    public static final int txt_bad_photo = 2131363289;

    public static final int txt_batch = 2131363290;

    public static final int txt_batch_des = 2131363291;

    public static final int txt_batch_title = 2131363292;

    public static final int txt_bottom = 2131363293;

    public static final int txt_btn_0 = 2131363294;

    public static final int txt_btn_1 = 2131363295;

    public static final int txt_cancel = 2131363296;

    public static final int txt_choose = 2131363297;

    public static final int txt_close_up_se = 2131363298;

    public static final int txt_connecting = 2131363299;

    public static final int txt_consume = 2131363300;

    public static final int txt_content = 2131363301;

    public static final int txt_content_life = 2131363302;

    public static final int txt_content_week = 2131363303;

    public static final int txt_content_year = 2131363304;

    public static final int txt_count = 2131363305;

    public static final int txt_couple = 2131363306;

    public static final int txt_creating = 2131363307;

    public static final int txt_cyberpunk = 2131363308;

    public static final int txt_date = 2131363309;

    public static final int txt_delete = 2131363310;

    public static final int txt_des = 2131363311;

    public static final int txt_des_1799 = 2131363312;

    public static final int txt_des_399 = 2131363313;

    public static final int txt_des_799 = 2131363314;

    public static final int txt_des_life = 2131363315;

    public static final int txt_des_life1 = 2131363316;

    public static final int txt_des_one = 2131363317;

    public static final int txt_des_three = 2131363318;

    public static final int txt_des_two = 2131363319;

    public static final int txt_des_week = 2131363320;

    public static final int txt_des_week1 = 2131363321;

    public static final int txt_des_year = 2131363322;

    public static final int txt_des_year_1 = 2131363323;

    public static final int txt_des_year_2 = 2131363324;

    public static final int txt_detail = 2131363325;

    public static final int txt_edit = 2131363326;

    public static final int txt_error = 2131363327;

    public static final int txt_get = 2131363328;

    public static final int txt_gold = 2131363329;

    public static final int txt_gold_0 = 2131363330;

    public static final int txt_gold_1 = 2131363331;

    public static final int txt_gold_generate = 2131363332;

    public static final int txt_gold_life = 2131363333;

    public static final int txt_gold_one = 2131363334;

    public static final int txt_gold_one_credits = 2131363335;

    public static final int txt_gold_three = 2131363336;

    public static final int txt_gold_three_credits = 2131363337;

    public static final int txt_gold_two = 2131363338;

    public static final int txt_gold_two_credits = 2131363339;

    public static final int txt_gold_week = 2131363340;

    public static final int txt_gold_year = 2131363341;

    public static final int txt_good_photo = 2131363342;

    public static final int txt_group_shots = 2131363343;

    public static final int txt_hang = 2131363344;

    public static final int txt_hd = 2131363345;

    public static final int txt_history = 2131363346;

    public static final int txt_imagine = 2131363347;

    public static final int txt_importing = 2131363348;

    public static final int txt_input = 2131363349;

    public static final int txt_input1 = 2131363350;

    public static final int txt_layout = 2131363351;

    public static final int txt_less = 2131363352;

    public static final int txt_match = 2131363353;

    public static final int txt_mic = 2131363354;

    public static final int txt_minutes = 2131363355;

    public static final int txt_msg = 2131363356;

    public static final int txt_name = 2131363357;

    public static final int txt_no_limits_1 = 2131363358;

    public static final int txt_no_limits_2 = 2131363359;

    public static final int txt_no_limits_3 = 2131363360;

    public static final int txt_no_limits_4 = 2131363361;

    public static final int txt_not_enough = 2131363362;

    public static final int txt_num = 2131363363;

    public static final int txt_obj = 2131363364;

    public static final int txt_obj_des = 2131363365;

    public static final int txt_obj_title = 2131363366;

    public static final int txt_of_5_photos = 2131363367;

    public static final int txt_only_12_99 = 2131363368;

    public static final int txt_only_24_99 = 2131363369;

    public static final int txt_only_lifetime = 2131363370;

    public static final int txt_person = 2131363371;

    public static final int txt_pet = 2131363372;

    public static final int txt_photo = 2131363373;

    public static final int txt_pop_time = 2131363374;

    public static final int txt_price_1799 = 2131363375;

    public static final int txt_price_399 = 2131363376;

    public static final int txt_price_799 = 2131363377;

    public static final int txt_progress = 2131363378;

    public static final int txt_prompt = 2131363379;

    public static final int txt_prompt_demo = 2131363380;

    public static final int txt_quality_fast = 2131363381;

    public static final int txt_quality_low = 2131363382;

    public static final int txt_quality_match = 2131363383;

    public static final int txt_quality_redraw = 2131363384;

    public static final int txt_realistic = 2131363385;

    public static final int txt_realistic1 = 2131363386;

    public static final int txt_reason = 2131363387;

    public static final int txt_recommend = 2131363388;

    public static final int txt_redraw = 2131363389;

    public static final int txt_remaining = 2131363390;

    public static final int txt_remove = 2131363391;

    public static final int txt_restore = 2131363392;

    public static final int txt_rv = 2131363393;

    public static final int txt_scale = 2131363394;

    public static final int txt_see = 2131363395;

    public static final int txt_select_style = 2131363396;

    public static final int txt_size = 2131363397;

    public static final int txt_skip = 2131363398;

    public static final int txt_subscriptio = 2131363399;

    public static final int txt_test = 2131363400;

    public static final int txt_the = 2131363401;

    public static final int txt_time = 2131363402;

    public static final int txt_title = 2131363403;

    public static final int txt_title1 = 2131363404;

    public static final int txt_title2 = 2131363405;

    public static final int txt_title_1 = 2131363406;

    public static final int txt_title_1799 = 2131363407;

    public static final int txt_title_2 = 2131363408;

    public static final int txt_title_399 = 2131363409;

    public static final int txt_title_799 = 2131363410;

    public static final int txt_title_more = 2131363411;

    public static final int txt_top = 2131363412;

    public static final int txt_total = 2131363413;

    public static final int txt_try_couple = 2131363414;

    public static final int txt_try_person = 2131363415;

    public static final int txt_unlimited_1 = 2131363416;

    public static final int txt_unlimited_2 = 2131363417;

    public static final int txt_unlimited_3 = 2131363418;

    public static final int txt_unlimited_4 = 2131363419;

    public static final int txt_uploading = 2131363420;

    public static final int txt_video = 2131363421;

    public static final int txt_video_des = 2131363422;

    public static final int txt_video_title = 2131363423;

    public static final int txt_watch = 2131363424;

    public static final int txt_welcome = 2131363425;

    public static final int txt_your = 2131363426;

    public static final int ucrop = 2131363427;

    public static final int ultra_viewpager = 2131363431;

    public static final int unleash_you = 2131363436;

    public static final int unlock_dialog_desc = 2131363437;

    public static final int unlock_dialog_title = 2131363438;

    public static final int unlock_layout = 2131363439;

    public static final int unlock_unlimited_desc = 2131363440;

    public static final int up_down = 2131363442;

    public static final int upload_image = 2131363443;

    public static final int upload_layout = 2131363444;

    public static final int upload_txt = 2131363445;

    public static final int vertical = 2131363451;

    public static final int video_history = 2131363453;

    public static final int video_layout = 2131363454;

    public static final int video_pager = 2131363456;

    public static final int video_prompt = 2131363458;

    public static final int video_rv = 2131363459;

    public static final int video_view = 2131363460;

    public static final int view_bottom = 2131363462;

    public static final int view_bottom_bg1 = 2131363463;

    public static final int view_line = 2131363465;

    public static final int view_overlay = 2131363467;

    public static final int view_pager = 2131363468;

    public static final int view_pro = 2131363469;

    public static final int view_ratio = 2131363470;

    public static final int view_ratio_11 = 2131363471;

    public static final int view_ratio_169 = 2131363472;

    public static final int view_ratio_23 = 2131363473;

    public static final int view_ratio_32 = 2131363474;

    public static final int view_ratio_916 = 2131363475;

    public static final int view_size = 2131363476;

    public static final int view_step_1 = 2131363477;

    public static final int view_step_2 = 2131363478;

    public static final int view_step_3 = 2131363479;

    public static final int view_step_4 = 2131363480;

    public static final int view_top = 2131363481;

    public static final int view_wave = 2131363487;

    public static final int viewpage_root = 2131363488;

    public static final int vip_mask = 2131363489;

    public static final int w_card = 2131363492;

    public static final int w_image_hd = 2131363493;

    public static final int w_image_item = 2131363494;

    public static final int w_image_item_hd = 2131363495;

    public static final int w_local_picture = 2131363496;

    public static final int w_local_picture_layout = 2131363497;

    public static final int w_ultra_viewpager = 2131363498;

    public static final int w_viewpage = 2131363499;

    public static final int wait_anim = 2131363500;

    public static final int wait_tips = 2131363501;

    public static final int wait_title = 2131363502;

    public static final int waiting_queue = 2131363503;

    public static final int waiting_time = 2131363504;

    public static final int waiting_tips = 2131363505;

    public static final int waiting_title = 2131363506;

    public static final int waiting_title1 = 2131363507;

    public static final int wm_card = 2131363513;

    public static final int wm_image_hd = 2131363514;

    public static final int wm_image_item = 2131363515;

    public static final int wm_image_item_hd = 2131363516;

    public static final int ws_local_picture = 2131363525;

    public static final int ws_local_picture_layout = 2131363526;
  }

  public static final class layout {
    private layout() {}

    public static final int alpha_mp4_layout = 2131558429;

    public static final int avatar2_crop_activity = 2131558431;

    public static final int avatar2_fragment = 2131558432;

    public static final int avatar2_generate_activity = 2131558433;

    public static final int avatar2_picture_dialog = 2131558434;

    public static final int avatar2_picture_header = 2131558435;

    public static final int avatar2_picture_item = 2131558436;

    public static final int avatar2_result_fragment = 2131558437;

    public static final int avatar2_select_fragment = 2131558438;

    public static final int avatar2_style_more_activity = 2131558439;

    public static final int avatar2_waiting_fragment = 2131558440;

    public static final int avatar_fragment = 2131558441;

    public static final int avatar_gender_fragment = 2131558442;

    public static final int avatar_inapp_fragment = 2131558443;

    public static final int avatar_select_fragment = 2131558444;

    public static final int avatar_start_activity = 2131558445;

    public static final int avatar_style_fragment = 2131558446;

    public static final int avatar_two_fragment = 2131558447;

    public static final int avatar_upload_fragment = 2131558448;

    public static final int avatar_wait_fragment = 2131558449;

    public static final int batch_fragment = 2131558451;

    public static final int batch_wait_fragment = 2131558452;

    public static final int bottom_sheet_dialog = 2131558453;

    public static final int browser_activity = 2131558456;

    public static final int chat_activity = 2131558461;

    public static final int chat_create_activity = 2131558462;

    public static final int chat_create_avatar_fragment = 2131558463;

    public static final int chat_create_des_fragment = 2131558464;

    public static final int chat_fragment = 2131558465;

    public static final int chat_history_activity = 2131558466;

    public static final int chat_history_empty_view = 2131558467;

    public static final int design_bottom_navigation_item = 2131558469;

    public static final int dialog_add_image_demo = 2131558484;

    public static final int dialog_advanced = 2131558485;

    public static final int dialog_chat_call = 2131558486;

    public static final int dialog_chat_free = 2131558487;

    public static final int dialog_chat_recommend = 2131558488;

    public static final int dialog_chat_setting = 2131558489;

    public static final int dialog_comment = 2131558490;

    public static final int dialog_daily_bounds = 2131558491;

    public static final int dialog_delete_account = 2131558492;

    public static final int dialog_delete_photo = 2131558493;

    public static final int dialog_feedback = 2131558494;

    public static final int dialog_feedback_sorry = 2131558495;

    public static final int dialog_free_coins = 2131558496;

    public static final int dialog_imagine_value = 2131558497;

    public static final int dialog_inspire = 2131558498;

    public static final int dialog_loading = 2131558499;

    public static final int dialog_notify = 2131558500;

    public static final int dialog_nsfw = 2131558501;

    public static final int dialog_obj_txt = 2131558502;

    public static final int dialog_recom_avatar_new = 2131558503;

    public static final int dialog_restore = 2131558504;

    public static final int dialog_setting = 2131558505;

    public static final int dialog_sound_choose = 2131558506;

    public static final int dialog_subs = 2131558507;

    public static final int dialog_unlock_chat_img = 2131558508;

    public static final int dialog_unlock_renririx = 2131558509;

    public static final int dialog_update = 2131558510;

    public static final int dialog_upload = 2131558511;

    public static final int dialog_upload_error = 2131558512;

    public static final int dialog_video_inspire = 2131558513;

    public static final int dialog_waiting_gen_result = 2131558514;

    public static final int dialog_waiting_result = 2131558515;

    public static final int edit_prompt_dialog = 2131558524;

    public static final int error_toast_view = 2131558525;

    public static final int explore_fragment = 2131558526;

    public static final int gallery_avatar_detail_activity = 2131558527;

    public static final int gallery_avatars_fragment = 2131558528;

    public static final int gallery_batch_detail_activity = 2131558529;

    public static final int gallery_batch_fragment = 2131558530;

    public static final int gallery_generate_fragment = 2131558531;

    public static final int gallery_video_fragment = 2131558532;

    public static final int gen_result_activity = 2131558533;

    public static final int generate_crop_activity = 2131558534;

    public static final int generate_fragment = 2131558535;

    public static final int generate_picture_item = 2131558536;

    public static final int generate_select_activity = 2131558537;

    public static final int image_gen_item = 2131558539;

    public static final int image_item = 2131558540;

    public static final int image_obj_item = 2131558541;

    public static final int inapp_gold_activity = 2131558542;

    public static final int inspire_height_item = 2131558543;

    public static final int inspire_square_item = 2131558544;

    public static final int inspire_square_video = 2131558545;

    public static final int inspire_width_item = 2131558546;

    public static final int inspire_width_video = 2131558547;

    public static final int item_avatar2_banner_image = 2131558549;

    public static final int item_avatar2_child2_style_lottie = 2131558550;

    public static final int item_avatar2_child2_style_webp = 2131558551;

    public static final int item_avatar2_child3_style_lottie = 2131558552;

    public static final int item_avatar2_child3_style_webp = 2131558553;

    public static final int item_avatar2_child_style_lottie = 2131558554;

    public static final int item_avatar2_child_style_webp = 2131558555;

    public static final int item_avatar2_header = 2131558556;

    public static final int item_avatar2_style_data = 2131558557;

    public static final int item_avatar_child_header = 2131558558;

    public static final int item_avatar_empty_footer = 2131558559;

    public static final int item_avatar_empty_header = 2131558560;

    public static final int item_avatar_empty_style_header = 2131558561;

    public static final int item_avatar_example_header = 2131558562;

    public static final int item_avatar_examples = 2131558563;

    public static final int item_avatar_examples_child = 2131558564;

    public static final int item_avatar_style_data = 2131558565;

    public static final int item_avatar_style_group = 2131558566;

    public static final int item_avatar_style_more = 2131558567;

    public static final int item_avatar_upload_child = 2131558568;

    public static final int item_banner_image = 2131558569;

    public static final int item_batch_input_header = 2131558570;

    public static final int item_character_tag_txt = 2131558571;

    public static final int item_chat_ai = 2131558572;

    public static final int item_chat_ai_error = 2131558573;

    public static final int item_chat_ai_img_lock = 2131558574;

    public static final int item_chat_ai_limit = 2131558575;

    public static final int item_chat_ai_sex = 2131558576;

    public static final int item_chat_ai_voice = 2131558577;

    public static final int item_chat_ai_wait = 2131558578;

    public static final int item_chat_banner_image = 2131558579;

    public static final int item_chat_des_dialog_header = 2131558580;

    public static final int item_chat_des_header = 2131558581;

    public static final int item_chat_history = 2131558582;

    public static final int item_chat_my = 2131558583;

    public static final int item_chat_sound = 2131558584;

    public static final int item_drawer_layout = 2131558585;

    public static final int item_feedback_txt = 2131558586;

    public static final int item_gallery_avatar_content = 2131558587;

    public static final int item_gallery_avatar_data = 2131558588;

    public static final int item_gallery_avatar_group = 2131558589;

    public static final int item_gallery_avatar_wait = 2131558590;

    public static final int item_generate_empty_footer = 2131558591;

    public static final int item_input_header = 2131558592;

    public static final int item_photo_avatar = 2131558593;

    public static final int item_photo_height = 2131558594;

    public static final int item_photo_sheight = 2131558595;

    public static final int item_photo_square = 2131558596;

    public static final int item_photo_swidth = 2131558597;

    public static final int item_photo_width = 2131558598;

    public static final int item_reason = 2131558599;

    public static final int item_scene_charater = 2131558600;

    public static final int item_skip_one = 2131558601;

    public static final int item_skip_two = 2131558602;

    public static final int item_ucrop_view = 2131558603;

    public static final int item_video_header = 2131558604;

    public static final int item_video_info = 2131558605;

    public static final int item_view_load_more = 2131558606;

    public static final int launch_activity = 2131558607;

    public static final int layout_fly_gold = 2131558608;

    public static final int magen_item = 2131558620;

    public static final int main_activity = 2131558621;

    public static final int main_fragment = 2131558622;

    public static final int more_doodle_activity = 2131558690;

    public static final int more_fragment = 2131558691;

    public static final int more_txt_activity = 2131558692;

    public static final int msg_num = 2131558693;

    public static final int native_custom_ad_view = 2131558726;

    public static final int obj_result_fragment = 2131558742;

    public static final int obj_waiting_fragment = 2131558743;

    public static final int personal_activity = 2131558744;

    public static final int personal_batch_activity = 2131558745;

    public static final int personal_empty_view = 2131558746;

    public static final int personal_obj_activity = 2131558747;

    public static final int photo_detail_activity = 2131558748;

    public static final int ps_custom_complete_selected_layout = 2131558756;

    public static final int ps_custom_fragment_selector = 2131558757;

    public static final int ps_custom_title_bar = 2131558759;

    public static final int recommend_avatar2_activity = 2131558775;

    public static final int report_activity = 2131558776;

    public static final int scenes_fragment = 2131558777;

    public static final int share_detail_activity = 2131558781;

    public static final int single_image_item = 2131558782;

    public static final int splash_activity = 2131558783;

    public static final int style_all_item = 2131558785;

    public static final int style_item = 2131558786;

    public static final int subs_activity = 2131558787;

    public static final int subs_chat_dialog = 2131558788;

    public static final int subs_limit_activity = 2131558789;

    public static final int subs_off_activity = 2131558790;

    public static final int subs_sex_activity = 2131558791;

    public static final int subs_three_activity = 2131558792;

    public static final int subs_two_activity = 2131558793;

    public static final int subs_week2_activity = 2131558794;

    public static final int subs_week_activity = 2131558795;

    public static final int subs_years_activity = 2131558796;

    public static final int suggest_popup_view = 2131558797;

    public static final int tab_item = 2131558799;

    public static final int title_bar_layout = 2131558800;

    public static final int video_create_fragment = 2131558811;

    public static final int video_generate_activity = 2131558812;

    public static final int video_item = 2131558813;

    public static final int video_player_activity = 2131558814;

    public static final int video_wait_fragment = 2131558815;

    public static final int welcome_activity = 2131558816;

    public static final int welcome_fragment = 2131558817;

    public static final int welcome_one_fragment = 2131558818;

    public static final int welcome_skip_one_fragment = 2131558819;

    public static final int welcome_skip_three_fragment = 2131558820;

    public static final int welcome_skip_two_fragment = 2131558821;

    public static final int welcome_two_fragment = 2131558822;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_nav_chat_menu = 2131689472;

    public static final int bottom_nav_menu = 2131689473;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131755008;

    public static final int ic_launcher_round = 2131755009;
  }

  public static final class raw {
    private raw() {}

    public static final int batch = 2131886080;

    public static final int chat = 2131886081;

    public static final int default_1 = 2131886082;

    public static final int default_2 = 2131886083;

    public static final int default_3 = 2131886084;

    public static final int demo_video_0 = 2131886085;

    public static final int demo_video_1 = 2131886086;

    public static final int demo_video_2 = 2131886087;

    public static final int demo_video_3 = 2131886088;

    public static final int demo_video_4 = 2131886089;

    public static final int demo_video_5 = 2131886090;

    public static final int demo_video_6 = 2131886091;

    public static final int faset = 2131886092;

    public static final int generate = 2131886094;

    public static final int hd = 2131886095;

    public static final int limit = 2131886096;

    public static final int no_ads = 2131886097;

    public static final int sexy = 2131886100;

    public static final int voice_call = 2131886101;

    public static final int voice_call_hang = 2131886102;

    public static final int welcomtwo = 2131886103;
  }

  public static final class string {
    private string() {}

    public static final int a_higher = 2131951616;

    public static final int accelerate = 2131951644;

    public static final int ad_retry = 2131951645;

    public static final int add_image = 2131951646;

    public static final int add_image_desc = 2131951647;

    public static final int add_image_option = 2131951648;

    public static final int advanced = 2131951649;

    public static final int advanced_features = 2131951650;

    public static final int after = 2131951651;

    public static final int ai_avatar = 2131951652;

    public static final int ai_limit = 2131951653;

    public static final int ai_sex = 2131951654;

    public static final int album_empty_title = 2131951655;

    public static final int all_photos = 2131951656;

    public static final int all_style = 2131951657;

    public static final int anime = 2131951659;

    public static final int anime_2d = 2131951660;

    public static final int app_name = 2131951661;

    public static final int avatar = 2131951664;

    public static final int avatar_dis = 2131951665;

    public static final int avatars_empty_title = 2131951666;

    public static final int avatars_num = 2131951667;

    public static final int backup_rv = 2131951668;

    public static final int bad_photo_examples = 2131951669;

    public static final int batch = 2131951670;

    public static final int batch_completed = 2131951671;

    public static final int batch_empty_title = 2131951672;

    public static final int batch_image = 2131951673;

    public static final int batch_production = 2131951674;

    public static final int before = 2131951675;

    public static final int better_quality = 2131951676;

    public static final int billed_once = 2131951677;

    public static final int btn_video = 2131951688;

    public static final int call_duration = 2131951689;

    public static final int camera = 2131951697;

    public static final int camera_roll = 2131951698;

    public static final int cancel = 2131951702;

    public static final int cancel_anytime = 2131951703;

    public static final int cartoon = 2131951705;

    public static final int change_picture = 2131951706;

    public static final int change_the_obj = 2131951707;

    public static final int characters = 2131951711;

    public static final int chat = 2131951712;

    public static final int chat_free_des = 2131951713;

    public static final int chat_free_title = 2131951714;

    public static final int chat_hint = 2131951715;

    public static final int chat_img_lock_msg = 2131951716;

    public static final int chat_right_1 = 2131951717;

    public static final int chat_right_2 = 2131951718;

    public static final int chat_right_3 = 2131951719;

    public static final int choose = 2131951720;

    public static final int choose_avatar = 2131951721;

    public static final int choose_styles = 2131951722;

    public static final int choose_the_settings = 2131951723;

    public static final int close_up_se = 2131951725;

    public static final int collect = 2131951726;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951727;

    public static final int come_tomorrow = 2131951728;

    public static final int comic = 2131951729;

    public static final int comicbabes = 2131951730;

    public static final int confirm = 2131951749;

    public static final int congratulat = 2131951750;

    public static final int connecting = 2131951751;

    public static final int contact_us = 2131951752;

    public static final int continue_10 = 2131951753;

    public static final int continue_so = 2131951754;

    public static final int couplel = 2131951756;

    public static final int create = 2131951757;

    public static final int create_avatars = 2131951758;

    public static final int create_batch_tips = 2131951759;

    public static final int create_video = 2131951760;

    public static final int create_video_des = 2131951761;

    public static final int creating = 2131951762;

    public static final int credits = 2131951763;

    public static final int crop_image = 2131951764;

    public static final int custom = 2131951765;

    public static final int custom_prompt = 2131951766;

    public static final int custom_sounds = 2131951767;

    public static final int cyberpunk = 2131951768;

    public static final int daily_bounds = 2131951769;

    public static final int daily_free_credits = 2131951770;

    public static final int days_free = 2131951771;

    public static final int default_web_client_id = 2131951772;

    public static final int delete = 2131951775;

    public static final int delete_account = 2131951776;

    public static final int delete_account_des = 2131951777;

    public static final int delete_all = 2131951778;

    public static final int delete_photo = 2131951779;

    public static final int demo = 2131951780;

    public static final int discount_off = 2131951782;

    public static final int disney = 2131951783;

    public static final int download_high = 2131951797;

    public static final int dreamlike = 2131951798;

    public static final int dreamshaper = 2131951799;

    public static final int edit = 2131951817;

    public static final int edit_prompt = 2131951818;

    public static final int empty_message = 2131951819;

    public static final int err_no_internet = 2131951820;

    public static final int err_no_product = 2131951821;

    public static final int err_no_sku = 2131951822;

    public static final int err_no_user = 2131951823;

    public static final int err_service_disconnected = 2131951824;

    public static final int err_subscription_not_supported = 2131951825;

    public static final int error = 2131951826;

    public static final int even = 2131951829;

    public static final int examples = 2131951830;

    public static final int exchange = 2131951831;

    public static final int exchange_rate = 2131951832;

    public static final int express_lov = 2131951843;

    public static final int fast_generation = 2131951849;

    public static final int fast_match = 2131951850;

    public static final int faster = 2131951851;

    public static final int feedback = 2131951855;

    public static final int feedback_title = 2131951856;

    public static final int feedback_title_sorry = 2131951857;

    public static final int female = 2131951858;

    public static final int female_exam = 2131951859;

    public static final int free_chat = 2131951860;

    public static final int free_coins = 2131951861;

    public static final int freetrial = 2131951862;

    public static final int gallery_avatars = 2131951863;

    public static final int gallery_generate = 2131951864;

    public static final int gcm_defaultSenderId = 2131951865;

    public static final int gen_word_rv = 2131951867;

    public static final int gender = 2131951868;

    public static final int generate_empty_title = 2131951869;

    public static final int generate_faster = 2131951870;

    public static final int generate_more = 2131951871;

    public static final int generate_result = 2131951872;

    public static final int generate_tips = 2131951873;

    public static final int generate_waiting = 2131951874;

    public static final int get_free_daily = 2131951875;

    public static final int get_up_to_5 = 2131951876;

    public static final int get_value = 2131951877;

    public static final int go = 2131951878;

    public static final int good_photo_examples = 2131951879;

    public static final int google_api_key = 2131951880;

    public static final int google_app_id = 2131951881;

    public static final int google_crash_reporting_api_key = 2131951882;

    public static final int google_pay_fail_tips = 2131951883;

    public static final int google_play_install_tips = 2131951884;

    public static final int google_storage_bucket = 2131951885;

    public static final int group_shots = 2131951886;

    public static final int hang_up = 2131951887;

    public static final int hd = 2131951888;

    public static final int hd_download = 2131951889;

    public static final int hd_tips = 2131951890;

    public static final int hello_blank_fragment = 2131951891;

    public static final int high_value = 2131951893;

    public static final int high_value_g = 2131951894;

    public static final int higher_picture = 2131951895;

    public static final int hint = 2131951896;

    public static final int hint_content = 2131951897;

    public static final int hint_mail = 2131951898;

    public static final int history = 2131951899;

    public static final int home = 2131951900;

    public static final int home_inter_id = 2131951901;

    public static final int home_tab_avatars = 2131951902;

    public static final int home_tab_chat = 2131951903;

    public static final int home_tab_generate = 2131951904;

    public static final int home_tab_more = 2131951905;

    public static final int home_tab_replace = 2131951906;

    public static final int i_want = 2131951907;

    public static final int ic_magic = 2131951908;

    public static final int image = 2131951910;

    public static final int image_demo1_example = 2131951911;

    public static final int image_demo2_example = 2131951912;

    public static final int image_demo3_example = 2131951913;

    public static final int images_inter_id = 2131951914;

    public static final int imagine_value = 2131951915;

    public static final int importing_photos = 2131951916;

    public static final int input_prompts = 2131951917;

    public static final int inspire_title = 2131951918;

    public static final int intr_continue = 2131951919;

    public static final int less_than_0 = 2131951921;

    public static final int lineArt = 2131951931;

    public static final int load_fail = 2131951932;

    public static final int lose_it = 2131951933;

    public static final int low_value = 2131951934;

    public static final int low_value_g = 2131951935;

    public static final int renririx_consume = 2131951957;

    public static final int renririx_pro = 2131951958;

    public static final int renririx_pro_tips = 2131951959;

    public static final int male = 2131951960;

    public static final int male_exam = 2131951961;

    public static final int match_scale = 2131951962;

    public static final int message = 2131952008;

    public static final int mic_off = 2131952009;

    public static final int mic_on = 2131952010;

    public static final int minutes_30 = 2131952011;

    public static final int minutes_cast = 2131952012;

    public static final int mix = 2131952013;

    public static final int modify = 2131952016;

    public static final int more_iterations = 2131952017;

    public static final int more_style = 2131952018;

    public static final int my_create_chat = 2131952081;

    public static final int name = 2131952082;

    public static final int negative_hint = 2131952088;

    public static final int negative_prompt = 2131952089;

    public static final int next = 2131952090;

    public static final int nice_to_relationship = 2131952091;

    public static final int no_ads = 2131952092;

    public static final int no_limit = 2131952093;

    public static final int no_limits = 2131952094;

    public static final int no_net = 2131952095;

    public static final int no_style = 2131952096;

    public static final int not_enough = 2131952097;

    public static final int notify_me = 2131952101;

    public static final int nsfw_detail = 2131952102;

    public static final int nsfw_title = 2131952103;

    public static final int of_5_photos = 2131952104;

    public static final int of_5_photos1 = 2131952105;

    public static final int of_5_photos2 = 2131952106;

    public static final int off_on_ai = 2131952107;

    public static final int ok = 2131952115;

    public static final int only_12_99 = 2131952116;

    public static final int only_19_99 = 2131952117;

    public static final int only_24_99 = 2131952118;

    public static final int only_256 = 2131952119;

    public static final int only_29_99 = 2131952120;

    public static final int only_499 = 2131952121;

    public static final int only_lifetime = 2131952122;

    public static final int only_year = 2131952123;

    public static final int other = 2131952124;

    public static final int other_exam = 2131952125;

    public static final int other_issues = 2131952126;

    public static final int our_pick = 2131952127;

    public static final int paid = 2131952128;

    public static final int person = 2131952134;

    public static final int personal_title = 2131952135;

    public static final int pet = 2131952136;

    public static final int pet_bad = 2131952137;

    public static final int pet_good = 2131952138;

    public static final int photos = 2131952139;

    public static final int photos_will = 2131952140;

    public static final int pixarstyle = 2131952145;

    public static final int playstore_disable = 2131952146;

    public static final int please_select = 2131952147;

    public static final int please_select1 = 2131952148;

    public static final int please_select2 = 2131952149;

    public static final int pop = 2131952150;

    public static final int privacy = 2131952151;

    public static final int privacy_agreement_1 = 2131952152;

    public static final int privacy_policy = 2131952153;

    public static final int privacy_terms = 2131952154;

    public static final int project_id = 2131952155;

    public static final int prompt = 2131952156;

    public static final int prompt_title = 2131952157;

    public static final int prompt_word = 2131952158;

    public static final int purchase_for = 2131952235;

    public static final int rate_content = 2131952236;

    public static final int rate_report_title = 2131952237;

    public static final int rate_title = 2131952238;

    public static final int rate_us = 2131952239;

    public static final int realism = 2131952240;

    public static final int realistic = 2131952241;

    public static final int reason = 2131952242;

    public static final int received = 2131952243;

    public static final int recent_photo = 2131952244;

    public static final int recommend_50 = 2131952245;

    public static final int recommend_avatar = 2131952246;

    public static final int recommend_avatar2_desc = 2131952247;

    public static final int recommend_avatar2_title = 2131952248;

    public static final int recommend_new = 2131952249;

    public static final int red_and_gol = 2131952250;

    public static final int redraw_steps = 2131952251;

    public static final int remaining_30 = 2131952252;

    public static final int remaining_50 = 2131952253;

    public static final int remove_ads = 2131952254;

    public static final int remove_limits = 2131952255;

    public static final int remove_nsfw_filter = 2131952256;

    public static final int repeat_detail = 2131952257;

    public static final int repeat_purchase = 2131952258;

    public static final int replace_hint = 2131952259;

    public static final int replace_object = 2131952260;

    public static final int report = 2131952261;

    public static final int report_other = 2131952262;

    public static final int report_processing = 2131952263;

    public static final int report_success = 2131952264;

    public static final int reset = 2131952265;

    public static final int response_to = 2131952266;

    public static final int restart = 2131952267;

    public static final int restore = 2131952268;

    public static final int reward_doubled = 2131952269;

    public static final int rocket_toy = 2131952270;

    public static final int save = 2131952278;

    public static final int save_time_by = 2131952279;

    public static final int scfi = 2131952280;

    public static final int see_more = 2131952285;

    public static final int see_plans = 2131952286;

    public static final int select = 2131952287;

    public static final int select_10_photos = 2131952288;

    public static final int select_avat = 2131952289;

    public static final int select_photo = 2131952290;

    public static final int select_style = 2131952291;

    public static final int select_the_area_scale = 2131952292;

    public static final int select_your = 2131952293;

    public static final int select_your_gender = 2131952294;

    public static final int select_your_style = 2131952295;

    public static final int send = 2131952296;

    public static final int send_me_photos = 2131952297;

    public static final int send_me_voice = 2131952298;

    public static final int sensitive_content = 2131952299;

    public static final int set = 2131952300;

    public static final int set_background = 2131952301;

    public static final int set_name = 2131952302;

    public static final int set_up = 2131952303;

    public static final int set_up_characters = 2131952304;

    public static final int setting = 2131952305;

    public static final int share = 2131952306;

    public static final int she_is_waiting = 2131952307;

    public static final int short_introduction = 2131952308;

    public static final int show = 2131952309;

    public static final int show_10_photos = 2131952310;

    public static final int show_age = 2131952311;

    public static final int show_all_10 = 2131952312;

    public static final int similar_high = 2131952315;

    public static final int similar_low = 2131952316;

    public static final int size = 2131952317;

    public static final int size_progress = 2131952318;

    public static final int skip = 2131952319;

    public static final int some_id_1799 = 2131952320;

    public static final int some_id_399 = 2131952321;

    public static final int some_id_799 = 2131952322;

    public static final int sounds = 2131952323;

    public static final int splash_acknowledged = 2131952324;

    public static final int splash_agree = 2131952325;

    public static final int splash_ai = 2131952326;

    public static final int splash_avatars = 2131952327;

    public static final int splash_avatars_desc = 2131952328;

    public static final int splash_generate = 2131952329;

    public static final int splash_generate_desc = 2131952330;

    public static final int splash_uncheck_toast = 2131952331;

    public static final int start = 2131952332;

    public static final int start_free_trial = 2131952333;

    public static final int step_one = 2131952335;

    public static final int step_three = 2131952336;

    public static final int step_three_more = 2131952337;

    public static final int step_three_option = 2131952338;

    public static final int step_two = 2131952339;

    public static final int style = 2131952340;

    public static final int subs_life = 2131952341;

    public static final int subs_life_des = 2131952342;

    public static final int subs_life_title = 2131952343;

    public static final int subs_then = 2131952344;

    public static final int subs_week = 2131952345;

    public static final int subs_week_des = 2131952346;

    public static final int subs_week_title = 2131952347;

    public static final int subs_year = 2131952348;

    public static final int subs_year_1 = 2131952349;

    public static final int subscriptio = 2131952350;

    public static final int success = 2131952351;

    public static final int terms = 2131952352;

    public static final int thank_you_for_evaluation = 2131952353;

    public static final int thank_your = 2131952354;

    public static final int the_al_avatar = 2131952355;

    public static final int the_currently_size = 2131952356;

    public static final int the_feedback = 2131952357;

    public static final int threed = 2131952358;

    public static final int time_left = 2131952359;

    public static final int tools_ai_video = 2131952360;

    public static final int total_cost = 2131952361;

    public static final int try_fast = 2131952362;

    public static final int try_inspire = 2131952363;

    public static final int try_now = 2131952364;

    public static final int try_yoursei = 2131952365;

    public static final int twofived = 2131952366;

    public static final int underage = 2131952377;

    public static final int undo = 2131952378;

    public static final int unique_avatar_100 = 2131952379;

    public static final int unique_avatar_200 = 2131952380;

    public static final int unique_avatar_50 = 2131952381;

    public static final int unleash_you = 2131952382;

    public static final int unleash_you_creativity = 2131952383;

    public static final int unlimited_artwork = 2131952384;

    public static final int unlimited_denoise = 2131952385;

    public static final int unlimited_hd = 2131952386;

    public static final int unlimited_upscale = 2131952387;

    public static final int unlimited_use = 2131952388;

    public static final int unlock = 2131952389;

    public static final int unlock_dialog_desc = 2131952390;

    public static final int unlock_dialog_title = 2131952391;

    public static final int unlock_magi = 2131952392;

    public static final int unlock_sounds = 2131952393;

    public static final int unlock_tips = 2131952394;

    public static final int unlock_unlimited = 2131952395;

    public static final int unlock_unlimited_desc = 2131952396;

    public static final int unlock_unlimited_title = 2131952397;

    public static final int update = 2131952398;

    public static final int update_content = 2131952399;

    public static final int update_title = 2131952400;

    public static final int upgrade_premium = 2131952401;

    public static final int upload_image = 2131952402;

    public static final int upload_photo = 2131952403;

    public static final int uploading_keep = 2131952404;

    public static final int user_agreement = 2131952405;

    public static final int user_agreement_1 = 2131952406;

    public static final int variations_10 = 2131952407;

    public static final int variations_20 = 2131952408;

    public static final int variations_5 = 2131952409;

    public static final int video_completed = 2131952410;

    public static final int video_finish = 2131952411;

    public static final int video_hint = 2131952412;

    public static final int wait_long = 2131952413;

    public static final int waiting_tips = 2131952414;

    public static final int waiting_tips1 = 2131952415;

    public static final int waiting_tips2 = 2131952416;

    public static final int waiting_tips3 = 2131952417;

    public static final int waiting_tips4 = 2131952418;

    public static final int waiting_tips5 = 2131952419;

    public static final int waiting_title1 = 2131952420;

    public static final int waiting_title2 = 2131952421;

    public static final int waiting_title3 = 2131952422;

    public static final int watch_ads = 2131952423;

    public static final int watch_or_remove = 2131952424;

    public static final int watch_the_ad = 2131952425;

    public static final int watch_video = 2131952426;

    public static final int we_need_this = 2131952428;

    public static final int week_12_99 = 2131952429;

    public static final int weekly_access = 2131952430;

    public static final int welcome = 2131952431;

    public static final int west_magic = 2131952432;

    public static final int westmagic = 2131952433;

    public static final int when_you_finish = 2131952434;

    public static final int why_is = 2131952435;

    public static final int why_is_paid = 2131952436;

    public static final int year_access = 2131952437;

    public static final int you_can_reached = 2131952438;

    public static final int you_can_remove = 2131952439;

    public static final int your_avatar = 2131952440;

    public static final int your_first = 2131952441;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme_Splash = 2132017163;

    public static final int BottomBarStyle = 2132017444;

    public static final int BottomSheetBlackDialogStyle = 2132017445;

    public static final int BottomSheetDialogStyle = 2132017446;

    public static final int BottomSheetEdit = 2132017447;

    public static final int BottomSheetSelect = 2132017448;

    public static final int BottomSheetSelect_BottomSheetDialog = 2132017449;

    public static final int ChatBottomBottomSheetDialog = 2132017453;

    public static final int ChatBottomSheetDialogStyle = 2132017454;

    public static final int CommonDialogStyle = 2132017455;

    public static final int RadingStyle = 2132017514;

    public static final int RightTop2PopAnim = 2132017515;

    public static final int RoundedStyle = 2132017516;

    public static final int TabAppearance = 2132017594;

    public static final int Theme_Renririx = 2132017749;

    public static final int TopRoundedStyle = 2132017939;

    public static final int after = 2132018314;

    public static final int after_1 = 2132018315;

    public static final int ai_avatar = 2132018316;

    public static final int all_photos = 2132018317;

    public static final int avatar_inapp_txt = 2132018318;

    public static final int avatar_select_color = 2132018319;

    public static final int avatar_select_gender = 2132018320;

    public static final int avatars = 2132018321;

    public static final int before = 2132018322;

    public static final int change_the_obj = 2132018323;

    public static final int chat_reset = 2132018324;

    public static final int choose_styles = 2132018325;

    public static final int close_up_se = 2132018326;

    public static final int common_item = 2132018347;

    public static final int continue_big = 2132018348;

    public static final int couple = 2132018349;

    public static final int create = 2132018350;

    public static final int create_ai = 2132018351;

    public static final int create_avatars = 2132018352;

    public static final int creates_unlimited = 2132018353;

    public static final int creating = 2132018354;

    public static final int credits = 2132018355;

    public static final int cyberpunk = 2132018356;

    public static final int days_free = 2132018357;

    public static final int days_free_two = 2132018358;

    public static final int delete = 2132018359;

    public static final int delete_photo = 2132018360;

    public static final int edit = 2132018361;

    public static final int fast_generation = 2132018362;

    public static final int female_exam = 2132018363;

    public static final int get_up_to_5 = 2132018364;

    public static final int good_photo_examples = 2132018365;

    public static final int imagine_value = 2132018366;

    public static final int importing_photos = 2132018367;

    public static final int low_value_g = 2132018368;

    public static final int renririx_pro = 2132018369;

    public static final int minutes_30 = 2132018374;

    public static final int nav_active = 2132018376;

    public static final int nav_inactive = 2132018377;

    public static final int no_limits = 2132018378;

    public static final int not_enough = 2132018379;

    public static final int of_5_photos = 2132018380;

    public static final int ok = 2132018381;

    public static final int only_12_99 = 2132018382;

    public static final int only_24_99 = 2132018383;

    public static final int only_lifetime = 2132018384;

    public static final int order = 2132018385;

    public static final int our_pick = 2132018386;

    public static final int person = 2132018387;

    public static final int photos_will = 2132018388;

    public static final int pop_add = 2132018389;

    public static final int pop_time = 2132018390;

    public static final int pop_time_sub = 2132018391;

    public static final int privacy = 2132018392;

    public static final int privacy_off = 2132018393;

    public static final int ps_title_num = 2132018394;

    public static final int recommend_50 = 2132018395;

    public static final int recommend_avatar_desc = 2132018396;

    public static final int recommend_avatar_title = 2132018397;

    public static final int recommend_new = 2132018398;

    public static final int released = 2132018399;

    public static final int remaining_50 = 2132018400;

    public static final int remove_ads = 2132018401;

    public static final int replace_obj = 2132018402;

    public static final int rocket_toy = 2132018403;

    public static final int save = 2132018404;

    public static final int see_plans = 2132018405;

    public static final int select = 2132018406;

    public static final int select_avat = 2132018407;

    public static final int select_photo = 2132018408;

    public static final int select_style = 2132018409;

    public static final int skip = 2132018410;

    public static final int some_id = 2132018411;

    public static final int start = 2132018412;

    public static final int style_title = 2132018413;

    public static final int subs_week = 2132018414;

    public static final int subs_week_price = 2132018415;

    public static final int subscriptio = 2132018416;

    public static final int subscriptio_off = 2132018417;

    public static final int suggest = 2132018418;

    public static final int suggest_pop = 2132018419;

    public static final int the_al_avatar = 2132018420;

    public static final int time_left = 2132018421;

    public static final int try_inspire = 2132018422;

    public static final int try_now = 2132018423;

    public static final int try_now1 = 2132018424;

    public static final int try_yoursei = 2132018425;

    public static final int unique_avatar = 2132018432;

    public static final int unleash_you = 2132018433;

    public static final int unlimited = 2132018434;

    public static final int unlock_renririx_pro = 2132018435;

    public static final int unlock_unlimited = 2132018436;

    public static final int update = 2132018437;

    public static final int update_content = 2132018438;

    public static final int upload_photo = 2132018439;

    public static final int uploading_keep = 2132018440;

    public static final int variations = 2132018441;

    public static final int watch_or_remove = 2132018442;

    public static final int watch_the_ad = 2132018443;

    public static final int week_12_99 = 2132018444;

    public static final int welcome = 2132018445;

    public static final int west_magic = 2132018446;

    public static final int west_magic_content = 2132018447;

    public static final int when_you_finish = 2132018448;

    public static final int you_can_remove = 2132018449;

    public static final int your_avatar = 2132018450;

    public static final int your_first = 2132018451;

    public static final int your_first1 = 2132018452;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] DrawableTextView = {
        2130969953
    };

    public static final int DrawableTextView_textDrawable = 0;

    public static final int[] Indicator = {
        2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130969555,
        2130969567, 2130969645, 2130969646, 2130969647, 2130969729,
        2130969781, 2130969854
    };

    public static final int Indicator_circle_circle_radius = 0;

    public static final int Indicator_circle_rect_corner = 1;

    public static final int Indicator_circle_rect_itemHeight = 2;

    public static final int Indicator_circle_rect_itemWidth = 3;

    public static final int Indicator_circle_rect_radius = 4;

    public static final int Indicator_normal_color = 5;

    public static final int Indicator_orientation = 6;

    public static final int Indicator_rect_rect_corner = 7;

    public static final int Indicator_rect_rect_itemHeight = 8;

    public static final int Indicator_rect_rect_itemWidth = 9;

    public static final int Indicator_selected_color = 10;

    public static final int Indicator_spacing = 11;

    public static final int Indicator_style = 12;

    public static final int[] RadiusCardView = {
        2130969634, 2130969635, 2130969636, 2130969637
    };

    public static final int RadiusCardView_rcv_bottomLeftRadiu = 0;

    public static final int RadiusCardView_rcv_bottomRightRadiu = 1;

    public static final int RadiusCardView_rcv_topLeftRadiu = 2;

    public static final int RadiusCardView_rcv_topRightRadiu = 3;

    public static final int[] StarRatingBar = {
        2130969814, 2130969815, 2130969816, 2130969817, 2130969818,
        2130969819, 2130969820, 2130969821, 2130969822, 2130969823
    };

    public static final int StarRatingBar_srb_check_star = 0;

    public static final int StarRatingBar_srb_check_starColor = 1;

    public static final int StarRatingBar_srb_defaultStar = 2;

    public static final int StarRatingBar_srb_defaultStarColor = 3;

    public static final int StarRatingBar_srb_isIndicator = 4;

    public static final int StarRatingBar_srb_rating = 5;

    public static final int StarRatingBar_srb_starGap = 6;

    public static final int StarRatingBar_srb_starNum = 7;

    public static final int StarRatingBar_srb_starSize = 8;

    public static final int StarRatingBar_srb_starStep = 9;

    public static final int[] VideoWaveView = {
        2130970085, 2130970086, 2130970087
    };

    public static final int VideoWaveView_video_wave_color = 0;

    public static final int VideoWaveView_video_wave_radius = 1;

    public static final int VideoWaveView_video_wave_stroke = 2;

    public static final int[] ViewIndicator = {
        2130968932, 2130969185, 2130969187, 2130969726, 2130969727,
        2130969728, 2130970066, 2130970067, 2130970068
    };

    public static final int ViewIndicator_cornerRadii = 0;

    public static final int ViewIndicator_indicatorShape = 1;

    public static final int ViewIndicator_indicatorSpace = 2;

    public static final int ViewIndicator_selectedColor = 3;

    public static final int ViewIndicator_selectedHeight = 4;

    public static final int ViewIndicator_selectedWidth = 5;

    public static final int ViewIndicator_unSelectedColor = 6;

    public static final int ViewIndicator_unSelectedHeight = 7;

    public static final int ViewIndicator_unSelectedWidth = 8;

    public static final int[] VoiceWaveView = {
        android.R.attr.gravity, 2130969007, 2130969359, 2130969361,
        2130969363, 2130969364, 2130970103
    };

    public static final int VoiceWaveView_android_gravity = 0;

    public static final int VoiceWaveView_duration = 1;

    public static final int VoiceWaveView_lineColor = 2;

    public static final int VoiceWaveView_lineSpace = 3;

    public static final int VoiceWaveView_lineType = 4;

    public static final int VoiceWaveView_lineWidth = 5;

    public static final int VoiceWaveView_waveMode = 6;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_descriptor = 2132148225;

    public static final int remote_config_defaults = 2132148229;
  }
}
