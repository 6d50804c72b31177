/*
 * Defines the fixed strings used for in-app event tracking: page names (PAGE_), names of tapped or
 * shown things (ELEMENT_ or a feature prefix such as HOME_, VIP_, LIVE_DTL_, PSY_, MWMD_, SJ_),
 * action kinds (EVENT_) and parameter keys (PARAM_). Every member is a public static final String
 * set from a literal, so each one is a compile-time constant that the Java compiler copies into
 * every class that reads it. A changed value reaches a caller only when that caller is recompiled.
 * There is no state, no method and no call order to keep. Several constants with different names
 * hold the same string, which matters wherever values are compared, grouped or used as switch
 * labels.
 */
package com.dalrivio.bbbang.bbanalytics;

/**
 * description: 埋点Event常量类
 */
public class EventConst {

	/**
	 * Page values are short lowercase tokens. Many element values further down start with a page
	 * value plus an underscore, as home_search, home_tag and home_banner start with home, so a
	 * page's elements can often be gathered by that prefix. Nothing in the code enforces this; it
	 * is only a habit of the values.
	 */
	public static final String PAGE_HOME = "home"; //首页
	public static final String PAGE_GLOBAL = "global"; //全局埋点
	/**
	 * Holds live_list, the same string as PAGE_LIVE_LIST below, and PAGE_COURSE_LIVE_DETAIL holds
	 * live_dtl like PAGE_LIVE_DTL. Either name of each pair yields an identical value, so a
	 * recorded string cannot show which constant the caller used.
	 */
	public static final String PAGE_COURSE_LIVE_LIST = "live_list"; //直播课列表页
	public static final String PAGE_COURSE_LIVE_DETAIL = "live_dtl"; //直播页新
	/**
	 * Because both names of these pairs are equal compile-time constants, using PAGE_LIVE_LIST and
	 * PAGE_COURSE_LIVE_LIST as two case labels of one switch on a String is rejected by the
	 * compiler as a duplicate label; the same holds for every other pair of equal values in this
	 * class.
	 */
	public static final String PAGE_LIVE_LIST = "live_list"; //直播列表
	public static final String PAGE_LIVE_DTL = "live_dtl"; //直播详情
	public static final String PAGE_ACCOUNT = "account"; //修改手机号
	public static final String PAGE_MY = "my"; //我的
	public static final String PAGE_LOGIN = "login"; //登录页
	public static final String PAGE_TEL_LOGIN = "tel_login"; //手机快捷登录
	public static final String PAGE_BOOT = "boot"; //启动页
	public static final String PAGE_WELCOME = "welcome"; //欢迎页
	public static final String PAGE_TOKEN = "token"; //token页
	/**
	 * Holds set_feedback, the same string as ELEMENT_SET_FEEDBACK in the settings block, so this
	 * one token appears both as a page name and as an element name, and the string alone does not
	 * say which role it had.
	 */
	public static final String PAGE_SET_FEEDBACK = "set_feedback"; //意见反馈
	public static final String PAGE_SET = "set"; //设置
	public static final String PAGE_MYPAY = "mypay";
	/**
	 * Extends the act_dtl page value with _success. The act_dtl_share, act_dtl_share_suc and
	 * act_dtl_signup elements also start with act_dtl, so a prefix match on act_dtl returns both
	 * page values and all three elements.
	 */
	public static final String PAGE_ACT_DTL_SUCCESS = "act_dtl_success"; //报名信息填写
	public static final String PAGE_ACT_DTL = "act_dtl";
	/**
	 * Spelled exchangge. The ELEMENT_EXCHANGGE_FAIL and ELEMENT_EXCHANGGE_SUC values use the same
	 * spelling, while ELEMENT_MY_EXCHANGE holds my_exchange, so only the first two share this
	 * page's prefix.
	 */
	public static final String PAGE_EXCHANGGE = "exchangge"; //兑换成功
	public static final String PAGE_HISTORY = "history"; //搜索历史
	public static final String PAGE_SEARCH = "search"; //搜索
	/**
	 * h5_dtl prefixes h5_dtl_share and h5_dtl_share_suc. outh5 has no element of its own anywhere
	 * in this class.
	 */
	public static final String PAGE_H5_DTL = "h5_dtl"; //公共H5
	public static final String PAGE_H5_VIPSALES = "h5_vipsales"; //vip会员售卖页
	public static final String PAGE_OUTH5 = "outh5"; //新公共H5

	/**
	 * zxs_userinfo prefixes zxs_userinfo_code and zxs_userinfo_submit. zxslist prefixes the four
	 * zxslist_ elements of the info-list block, and zxslistsuc, although it begins with zxslist,
	 * has no elements of its own.
	 */
	public static final String PAGE_ZXS_USERINFO = "zxs_userinfo"; //信息补全
	public static final String PAGE_ZXSLIST = "zxslist"; //info列表页
	public static final String PAGE_ZXSLISTSUC = "zxslistsuc"; //info列表页

	/**
	 * pkg_dtl is also the prefix of pkg_dtl_jq_ok, pkg_dtl_jq_cancel and pkg_dtl_jq_ts, which are
	 * declared under training-camp names. Grouping by value prefix and grouping by where a
	 * constant is declared therefore give different sets.
	 */
	public static final String PAGE_PKG_DTL = "pkg_dtl"; //系统课包详情页
	/**
	 * The single word dtl prefixes the avatar, save, photo, signature and nickname elements
	 * (dtl_change_head, dtl_save and the rest), and also dtl_address, which is declared among the
	 * live-page constants.
	 */
	public static final String PAGE_DTL = "dtl"; //详情
	public static final String PAGE_OFFLINE = "offline"; //下线详情页
	/**
	 * change_mob, new_mob, yanzhengma and account_dtl each prefix their own elements further down,
	 * for example change_mob_input_mob, new_mob_change_no_suc, yanzhengma_succ and
	 * account_dtl_change_mob. So for these screens each element value starts with its page value.
	 */
	public static final String PAGE_CHANGE_MOB = "change_mob"; //兑换手机
	public static final String PAGE_PUSH = "push"; //消息推送管理页
	public static final String PAGE_NEW_MOB = "new_mob"; //绑定新手机页
	public static final String PAGE_YANZHENGMA = "yanzhengma";//兑换手机-验证码
	public static final String PAGE_ACCOUNT_DTL = "account_dtl";//账号与安全-绑定手机页
	/**
	 * The value is youhuiquan, not a word taken from the constant name. ELEMENT_YOUHUAIQUAN_LIST
	 * holds youhuiquan_list, and my_youhuiquan and pay_youhuiquan end with the same token.
	 */
	public static final String PAGE_COUPON = "youhuiquan"; //优惠券兑换课程
	/**
	 * bind_mob prefixes bind_mob_suc and bind_mob_next. bind_mob_suc is held by two constants,
	 * ELEMENT_BIND_MOB_SUC and BIND_MOB_SUC.
	 */
	public static final String PAGE_BIND_MOB = "bind_mob"; //绑定手机-授权
	public static final String PAGE_EARNINGS = "earnings"; //我的收益-授权
	public static final String PAGE_ABOUT = "about"; //关于
	public static final String PAGE_TEAM = "team"; //明星学员-团队
	public static final String PAGE_COMMENTS_DTL = "comments_dtl";//提交评价页
	/**
	 * No training-camp element value in this class starts with trainings. They use trainnings_dtl,
	 * trainning_dtl_, purchase_trainnings and similar forms, so a prefix match on this page value
	 * does not reach them.
	 */
	public static final String PAGE_TRAINING = "trainings"; //训练营
	public static final String PAGE_ZUIXIN = "zuixin"; //最新
	public static final String PAGE_XINREN = "xinren"; //新人
	/**
	 * purchase prefixes the commercial-page elements from purchase_vip to purchase_xinren_pkg. It
	 * also prefixes purchase_zhuanti, which ELEMENT_MY_BOUGHT_PKG on the my page holds as well,
	 * and the purchase_trainnings values of training-camp detail.
	 */
	public static final String PAGE_PURCHASE = "purchase"; //训练营-开营弹框
	public static final String PAGE_COMMENTS_PIC = "comments_pic";//提交评价-插图
	public static final String PAGE_PAY_CONFIRM = "pay_confirm";//支付确认弹窗

	/**
	 * The message-detail elements are spelled msgdtl_ with no underscore, so none of them starts
	 * with this msg_dtl value. The msg_ constants near the end of the class (msg_red_pkg and
	 * others) also do not start with msg_dtl.
	 */
	public static final String PAGE_MSG_DTL = "msg_dtl";//消息详情
	public static final String PAGE_DOWNLOAD = "download";//下载
	/**
	 * download_list, downloading_list and collect_list each prefix their delete or control
	 * elements (download_list_del, downloading_list_do, collect_list_del). The audio and video
	 * download elements instead start with download_ followed by the media word.
	 */
	public static final String PAGE_DOWNLOAD_LIST = "download_list";//下载列表
	public static final String PAGE_DOWNLOADING_LIST = "downloading_list";//下载中列表
	public static final String PAGE_COLLECT_LIST = "collect_list";//收藏列表
	/**
	 * Its elements agreement_agree and agreement_refuse share only the agreement part of this
	 * value, not the _pop ending, so a prefix match on agreement_pop misses both.
	 */
	public static final String PAGE_AGREEMENT_POP = "agreement_pop";//隐私政策协议

	/**
	 * fenlei prefixes the four fenlei_ elements of the package-list block. The home strings
	 * home_fenleicourse, home_fenleimore, home_fenleipsy and home_fenleitraining join the token to
	 * the next word with no underscore.
	 */
	public static final String PAGE_FENLEI = "fenlei";//分类
	/**
	 * vip_sales is also the start of vip_sales_pay in the very-hot block, and
	 * purchase_vip_sales_pay repeats it after purchase_.
	 */
	public static final String PAGE_VIP_SALES = "vip_sales";//vip售卖页
	/**
	 * share_dtl prefixes share_dtl_suc, share_dtl_wx and share_dtl_pyq in the package block.
	 */
	public static final String PAGE_SHARE_DTL = "share_dtl";//课程/课包分享详情
	/**
	 * qr prefixes the six qr_ elements from qr_cancel to qr_wx_suc. my_qr on the my page carries
	 * the token only at its end.
	 */
	public static final String PAGE_QR = "qr"; //二维码名片
	/**
	 * post_suc prefixes the four post_suc_ elements. post_write_share goes with PAGE_POST_WRITE
	 * instead.
	 */
	public static final String PAGE_POST_SUC = "post_suc"; //发布成功
	public static final String PAGE_TAGS = "tags "; // 个人中心打卡页
	/**
	 * Read as a plain string prefix, tags_dtl matches four values: tags_dtl_vip,
	 * tags_dtl_zhuanti_vip, tags_dtl_tags and tags_dtlbanner. With the trailing underscore,
	 * tags_dtl_ matches only the first three.
	 */
	public static final String PAGE_TAGS_DTL = "tags_dtl"; // 新开启打卡页面
	/**
	 * qidongadv prefixes qidongadv_jump and qidongadv_go. The constant names for those two read
	 * QIDIONGADV, so a code search using this value's spelling finds their values but not their
	 * names.
	 */
	public static final String PAGE_QIDONGADV = "qidongadv";//启动页开屏
	/**
	 * tags_bbjzms in the tags block carries the same token, but not in this _list form.
	 */
	public static final String PAGE_BBJZMS_LIST = "bbjzms_list";//bbjzms_list
	/**
	 * vip prefixes the vip_ elements of the VIP opening block and of the very-hot list block, and
	 * also vip_renew under the master-list heading.
	 */
	public static final String PAGE_VIP = "vip";
	public static final String PAGE_MOREVIPCOURSE = "morevipcourse";//更多vip_course
	public static final String PAGE_MOREZHUANTI = "morezhuanti";//更多专题

	public static final String PAGE_COURSE_PIC = "course_pic";//个人信息修改插图
	/**
	 * course prefixes many course-page elements. It also prefixes course_package_course, declared
	 * in the package block, and course_overshare, declared in the share-entry block.
	 */
	public static final String PAGE_COURSE = "course";//课程播放页

	public static final String PAGE_POST_WRITE = "post_write";//发动态
	public static final String PAGE_POST_LABEL = "post_label";//选择标签
	public static final String PAGE_POST_REWARD = "post_reward";//设置悬赏

	public static final String PAGE_MWMD_USERINFO = "mwmd_userinfo";//心理营动态与提问用户详情
	public static final String PAGE_MWMD_INDEX = "mwmd_index";//心理营动态与提问首页
	public static final String PAGE_BANGYIBANG = "bangyibang";//助人为快乐之源
	/**
	 * PAGE_MWMD and PAGE_MWMD_MYQA are the only page values here that begin with page_.
	 * mwmd_index, mwmd_userinfo and mwmd_detail do not, and ELEMENT_MWMD_MYQA holds mwmd_myqa,
	 * which is PAGE_MWMD_MYQA's value without page_.
	 */
	public static final String PAGE_MWMD = "page_mwmd";//心理营动态与提问
	public static final String PAGE_MWMD_DETAIL = "mwmd_detail";//心理营动态与提问详情帖
	public static final String PAGE_MWMD_MYQA = "page_mwmd_myqa";//心理营动态与提问我的帖子

	public static final String PAGE_PSY = "psy";//心理学院详情页
	public static final String PAGE_PSY_DTL = "psy_dtl";
	/**
	 * Holds psy_list, the same string as ELEMENT_PSY_LIST in the professor-consult block, so this
	 * token serves both as a page name and as an element name.
	 */
	public static final String PAGE_PSY_LIST = "psy_list";
	public static final String PAGE_MASTER_DTL = "master_dtl";//商家专属详情页

	/**
	 * The value is act_list, which shares its act_ start with the activity-detail page act_dtl but
	 * is a separate string.
	 */
	public static final String PAGE_FULIHD_LIST = "act_list";//福利活动列表
	public static final String PAGE_CLASSIFICATION = "classification_details";
	/**
	 * ad_dtl is the prefix of the five ad_dtl_ elements in the advert block below: share, buy,
	 * close, buyvip and buy_suc.
	 */
	public static final String PAGE_LIIVE_ADV = "ad_dtl";

	/**
	 * Holds newcomer_role. The four NEW_COMER_ constants after it also hold newcomer_ values, even
	 * though their names split the word.
	 */
	public static final String NEWCOMER_ROAL = "newcomer_role";//角色扮演
	public static final String NEW_COMER_CONTENT = "newcomer_content";//文字沟通
	public static final String NEW_COMER_EMOTION = "newcomer_emotion";//表情下说点想说的
	public static final String NEW_COMER_SHOW = "newcomer_show";//新人指引强制弹窗
	public static final String NEW_COMER_CLOSE = "newcomer_close";//新人指引弹窗关闭

	/**
	 * 学习路径
	 */
	public static final String COURSE_KHWORK = "course_khwork";//课后作业点击
	/**
	 * do_work prefixes its three do_work_ forms. COURSE_KHWORK just above holds course_khwork, so
	 * a selection by do_work leaves that one out.
	 */
	public static final String DO_WORK = "do_work";//去作业课翻页
	public static final String DO_WORK_OPEN = "do_work_open";//进入课包详情页
	public static final String DO_WORK_CANCEL = "do_work_cancel";//返回上一页
	public static final String DO_WORK_SUBMIT = "do_work_submit";//确认上传

	/**
	 * No PAGE_ constant in this class holds new_work, so these three values have no page value as
	 * their prefix.
	 */
	public static final String NEW_WORK_CANCEL = "new_work_cancel";//取消上传会
	public static final String NEW_WORK_INSERT_PHOTOGRAPH = "new_work_insert_photograph";//插入照片
	public static final String NEW_WORK_RELEASE = "new_work_release";//发布

	/**
	 * 我的打卡
	 */
	public static final String MY_TAG_SINGN_IN="my_tag_sign_in";//签到日期
	/**
	 * All four MY_TAG constants of this group, MY_TAG_SINGN_IN's my_tag_sign_in included, begin
	 * with my_tag. my_tag7_suc is a prefix of my_tag7_suc_go, so a prefix match on the first also
	 * returns the second.
	 */
	public static final String MY_TAG_OPEN_ON_OFF="my_tag_open_on_off";//默认开启不开启 以打卡中切换为准
	public static final String MY_TAG7_SUC="my_tag7_suc";//tag兑换成功
	public static final String MY_TAG7_SUC_GO="my_tag7_suc_go";//去看直播课按钮

	/**
	 * 奖学金
	 */
	public static final String MY_SCHOLARSHIP="my_scholarship";

	/**
	 * 心理时间table表弹窗
	 */
	public static final String TIME_TABLE_CHECK="time_table_check";
	/**
	 * time_table_check is a prefix of time_table_check_leave, and time_table_ask_leave shares only
	 * time_table_. The three ask_leave_ values drop that prefix entirely, and
	 * ask_leave_confirm_agree is not a prefix of ask_leave_confirm_disagree.
	 */
	public static final String TIME_TABLE_CHECK_LEAVE="time_table_check_leave";//查看课请假
	public static final String TIME_TABLE_ASK_LEAVE="time_table_ask_leave";//请假
	public static final String ASK_LEAVE_SUBMIT="ask_leave_submit";
	public static final String ASK_LEAVE_CONFIRM_AGREE="ask_leave_confirm_agree";
	public static final String ASK_LEAVE_CONFIRM_DISAGREE="ask_leave_confirm_disagree";


	/**
	 * 掌门人咨询室
	 */
	public static final String ZX_LIST_DATE="zx_list_date";
	public static final String ZX_LIST_DATE_LIST="zx_list_date_list";
	public static final String ZX_LIST_MEMBER="zx_list_member";
	public static final String ZX_LIST_TIME_TABLE="zx_list_time_table";
	public static final String ZX_LIST_PHOTOGRAPH="zx_list_photograph";
	public static final String ZX_LIST_CANCEL="zx_list_cancel";



	/**
	 * zx_list_ and zx_mem_list_ are separate prefixes, so cancel and member each appear twice, as
	 * zx_list_cancel and zx_mem_list_cancel, and as zx_list_member and zx_mem_list_member. A
	 * prefix match on zx_list_ leaves out the zx_mem_list_ pair.
	 */
	public static final String ZX_MEM_LIST_CANCEL="zx_mem_list_cancel";
	public static final String ZX_MEM_LIST_MEMBER="zx_mem_list_member";

	/**
	 * vip开场
	 */

	public static final String VIP_WELFARE = "vip_welfare";//会员福利栏目
	public static final String VIP_WELFARE_SHARE_GM = "vip_welfare_share_gm";//会员福利分享
	public static final String VIP_IDENTIFICATION = "vip_identification";//会员身份标识
	public static final String VIP_ZHICI = "vip_zhici";//会员直辞
	public static final String VIP_COMMUNITY = "vip_community";//会员社群
	public static final String VIP_ADVISER = "vip_adviser";//专属咨询顾问
	public static final String VIP_USER_HEAD = "vip_user_head";//用户头像
	public static final String VIP_RECOMMEND_COURSE = "vip_recommend_course";//精品课推荐
	public static final String VIP_HOT_COURSE = "vip_hot_course";//vip最热课程
	/**
	 * Each course list in this block has a separately named _change value (vip_hot_change beside
	 * vip_hot_course, vip_exclusive_change beside vip_exclusive_course). A prefix match on
	 * vip_hot_ therefore returns both the list and its change value.
	 */
	public static final String VIP_HOT_CHANGE = "vip_hot_change";//vip最热课程切换
	public static final String VIP_EXCLUSIVE_COURSE = "vip_exclusive_course";//vip专属课程
	public static final String VIP_EXCLUSIVE_CHANGE = "vip_exclusive_change";//vip专属课程切换
	public static final String VIP_BUY_SURE = "vip_buy_sure";//确定按钮

	/**
	 * 首页
	 */
	public static final String HOME_ADV = "home_adv";
	public static final String HOME_BOTTOM_BUTTON = "home_bottom_button";
	public static final String HOME_BZTJ = "home_bztj";
	public static final String HOME_BZTJ_MORE = "home_bztj_more";
	/**
	 * Despite the HOME_ in their names, HOME_CONSULT_CLICK and HOME_SKU_BUY_CLICK hold
	 * gy_counselor_ values with no home_ prefix. HOME_SKU_CLICK, HOME_GY_CONUNSELOR_CLICK,
	 * HOME_GY_EXPLAIN_CLICK and HOME_PSY_CLICK hold home_ values whose wording differs from their
	 * names, so these must be matched to data by value, not by name.
	 */
	public static final String HOME_CONSULT_CLICK = "gy_counselor_sign";
	public static final String HOME_COURSE_CLICK = "home_course_click";
	/**
	 * The four HOME_FENLEI values join fenlei to the category word. Three of them, all but
	 * home_fenleipsy, reappear as ELEMENT_HOME_ values further down.
	 */
	public static final String HOME_FENLEICOURSE = "home_fenleicourse";
	public static final String HOME_FENLEIMORE = "home_fenleimore";
	public static final String HOME_FENLEIPSY = "home_fenleipsy";
	public static final String HOME_FENLEITRANINING = "home_fenleitraining";
	public static final String HOME_GY_CONUNSELOR_CLICK = "home_gy_counselor_find_click";
	public static final String HOME_GY_EXPLAIN_CLICK = "home_gy_counselor_explain_click";
	public static final String HOME_LIVEDTL = "home_livedtl";
	public static final String HOME_LIVEDTL_MORE = "home_livedtl_more";
	public static final String HOME_LIVEDTL_NEED = "home_livedtl_need";
	public static final String HOME_MASTER = "home_master";
	public static final String HOME_MASTER_MORE = "home_master_more";
	public static final String HOME_MESSAGE_CLICK = "home_message_click";
	public static final String HOME_MUSTSEE = "home_mustsee";
	public static final String HOME_MUSTSEE_MORE = "home_mustsee_more";
	public static final String HOME_MUSTSEE_REPLACE = "home_mustsee_replace";
	public static final String HOME_PSY_CLICK = "home_psychology_sign_click";
	public static final String HOME_SEARCH = "home_search";
	public static final String HOME_SKU_BUY_CLICK = "gy_counselor_service_find_click";
	public static final String HOME_SKU_CLICK = "home_consulting_service_click";
	public static final String HOME_TAG = "home_tag";
	public static final String HOME_TOP_BUTTON = "home_top_button";
	/**
	 * The home training values are five distinct strings: home_trainnings, home_trainnings_more,
	 * home_training, home_training_more and home_trainning. As a worked case, a prefix match on
	 * home_trainning returns home_trainning, home_trainnings and home_trainnings_more, but not
	 * home_training.
	 */
	public static final String HOME_TRANNINGS = "home_trainnings";
	public static final String HOME_TRANNINGS_MORE = "home_trainnings_more";
	public static final String HOME_VIP_RECOMMEND_COURSE = "home_vip_recommend_course";
	public static final String HOME_VIP_RECOMMEND_MORE = "home_vip_recommend_more";
	public static final String HOME_WELFARE = "home_welfare";

	/**
	 * Six values appear both here and in the HOME_ group above: home_fenleicourse,
	 * home_fenleimore, home_fenleitraining, home_master, home_search and home_tag. Either name of
	 * such a pair gives the same string, and the two names cannot both be case labels in one
	 * switch.
	 */
	public static final String ELEMENT_HOME_BANNER = "home_banner";
	public static final String ELEMENT_HOME_CHANGE = "home_change";
	public static final String ELEMENT_HOME_FENLEICOURSE = "home_fenleicourse";
	public static final String ELEMENT_HOME_FENLEIMORE = "home_fenleimore";
	public static final String ELEMENT_HOME_FENLEITRAINING = "home_fenleitraining";
	public static final String ELEMENT_HOME_MASTER = "home_master";
	public static final String ELEMENT_HOME_MSG = "home_msg";
	public static final String ELEMENT_HOME_SEARCH = "home_search";
	public static final String ELEMENT_HOME_SIGN = "home_sign";
	public static final String ELEMENT_HOME_SIGN_FAIL = "home_sign_fail";
	public static final String ELEMENT_HOME_TAG = "home_tag";
	public static final String ELEMENT_HOME_TRAINING = "home_training";
	public static final String ELEMENT_HOME_TRAINING_MORE = "home_training_more";
	public static final String ELEMENT_HOME_TRAINNING = "home_trainning";

	/**
	 * 会员首页
	 */
	public static final String MEMBER_HOME_BANNER = "member_home_banner";
	public static final String MEMBER_HOME_FORUM_ALL = "member_home_forum_all";
	public static final String MEMBER_HOME_LIVE = "member_home_live";
	public static final String MEMBER_HOME_ORIGINAL_COURSE = "member_home_original_course";
	public static final String MEMBER_HOME_VIP_ZHICI = "member_home_vip_zhici";
	public static final String MEMBER_MUST_SEE_ALL = "member_must_see_all";
	public static final String MEMBER_MUST_SEE_COURSE = "member_must_see_course";
	/**
	 * Holds member_must_see_show, which continues the member_must_see_ prefix of the two constants
	 * above, even though SEE is missing from its name.
	 */
	public static final String MEMBER_MUST_SHOW = "member_must_see_show";

	/**
	 * liveplay has no separator. LIVE_PLAY_TIME further down holds live_play_time, so the two are
	 * unrelated strings, and neither is a prefix of the other.
	 */
	public static final String LIVE_PLAY = "liveplay"; //直播时间
	public static final String LM_SET_BUTTON = "live_dtl_lm_set_button"; //连麦按钮
	/**
	 * Holds seek, the same string as EVENT_SEEK. Likewise ELEMENT_PLAY and ELEMENT_PLAYTIME equal
	 * EVENT_PLAY and EVENT_PLAYTIME, so these three tokens can stand for either an element or an
	 * action kind, and the string alone does not say which.
	 */
	public static final String ELEMENT_SEEK = "seek"; //直播进度条从什么到什么
	//直播页面
	public static final String ELEMENT_LIVE_CLICK = "live_list_livedtl"; //点击直播课列表
	/**
	 * ELEMENT_LIVE_CLICK above holds live_list_livedtl, and ELEMENT_LIVE_LIST_UNVALID holds
	 * live_list_unvalid. Both start with the live_list page value rather than the live_dtl_ prefix
	 * used by most of this block.
	 */
	public static final String ELEMENT_TAB_INTRO = "live_dtl_tab_intro"; //介绍tab
	public static final String ELEMENT_TAB_COMMENT = "live_dtl_tab_comment"; //评论tab
	public static final String ELEMENT_DETAIL_PIC = "live_dtl_pic"; //直播页面插图
	public static final String ELEMENT_DETAIL_APP = "live_dtl_app"; //去课后作业
	public static final String ELEMENT_DETAIL_USER = "live_dtl_user"; //用户头像
	public static final String ELEMENT_USER_FORBID = "live_dtl_user_forbid";
	public static final String ELEMENT_DETAIL_ORDER = "live_dtl_order"; //预约直播按钮
	public static final String ELEMENT_DETAIL_NEW_MSG = "live_dtl_newmessage"; //弹出新信息
	public static final String ELEMENT_DETAIL_PLAY = "live_dtl_play"; //播放事件
	public static final String ELEMENT_DETAIL_PAUSE = "live_dtl_pause"; //暂停事件
	public static final String ELEMENT_DTL_ADDRESS = "dtl_address"; //地址
	public static final String ELEMENT_GUEST_USER = "live_dtl_guest_user"; //嘉宾用户
	public static final String ELEMENT_COMMENR_SUBMIT = "live_dtl_commenr_submit"; //提交评论
	public static final String ELEMENT_DETAIL_PROGRESS = "live_dtl_progressbar"; //进度条
	/**
	 * boot_jump starts with the boot page value, not with a live value, even though it is declared
	 * among the live constants.
	 */
	public static final String ELEMENT_BOOT_JUMP = "boot_jump"; //启动页跳过
	public static final String ELEMENT_MORE_PIC= "live_dtl_more_pic"; //更多
	public static final String ELEMENT_MORE_PH= "live_dtl_more_ph"; //更多
	public static final String ELEMENT_DEATIL_SCREEN= "live_dtl_screen"; //弹屏
	public static final String ELEMENT_PLAY = "play";
	public static final String ELEMENT_PLAYTIME = "playtime"; //直播时间
	public static final String ELEMENT_DETAIL_MORE = "live_dtl_more"; //更多
	/**
	 * ELEMENT_LIVE_DTL_SHARE and ELEMENT_DETAIL_SHARE below both hold live_dtl_share, so either
	 * name produces one identical value.
	 */
	public static final String ELEMENT_LIVE_DTL_SHARE= "live_dtl_share"; //直播详情页分享
	public static final String ELEMENT_DETAIL_AD= "live_dtl_ad"; //直播详情页广告位
	public static final String ELEMENT_DETAIL_SHARE= "live_dtl_share"; //直播详情页分享
	public static final String ELEMENT_DETAIL_DL= "live_dtl_pic_dl"; //直播详情页图片下载
	public static final String ELEMENT_LIVE_VFOWARD= "live_vforwad_15s"; //快进15秒
	public static final String ELEMENT_LIVE_VBACK= "live_vback_15"; //后退15秒
	public static final String ELEMENT_LIVE_DTL_SHARE_SUC= "live_dtl_share_suc"; //直播课弹框分享
	public static final String ELEMENT_END_VIEW_LIVE = "live_dtl_liveplayend"; //视图出去
	public static final String ELEMENT_START_VIEW_LIVE = "live_dtl_liveplaystart"; //视图进入
	/**
	 * The three share_suc_ values form their own prefix group. They are separate from
	 * live_dtl_share and live_dtl_share_suc, and a prefix match on live_dtl_share misses them.
	 */
	public static final String ELEMENT_SHARE_LOOK = "share_suc_continue_watch"; //分享成功继续观看
	public static final String ELEMENT_SHARE_CLOSE = "share_suc_close_buttom"; //分享成功关闭
	public static final String ELEMENT_SHARE_SHAREFRIENDS = "share_suc_notify_friends"; //分享成功通知好友
	public static final String ELEMENT_LIVE_LIST_UNVALID = "live_list_unvalid"; //失效直播
	/**
	 * 广告贴
	 */
	public static final String ELEMENT_DETAIL_AD_SHARE= "ad_dtl_share"; //广告贴分享
	public static final String ELEMENT_DETAIL_AD_BUY= "ad_dtl_buy"; //广告贴购买
	public static final String ELEMENT_DETAIL_AD_CLOSE= "ad_dtl_close"; //广告贴悬赏券关闭
	public static final String ELEMENT_DETIL_BUY_VIP= "ad_dtl_buyvip"; //广告贴开通VIP
	/**
	 * As a worked prefix case, ad_dtl_buy is a prefix of both ad_dtl_buyvip and ad_dtl_buy_suc, so
	 * matching ad_dtl_buy by prefix returns all three. Exact matching is needed to count the
	 * purchase click alone.
	 */
	public static final String ELEMENT_AD_BUY_SUCCESS= "ad_dtl_buy_suc"; //广告贴购买成功

	/**
	 * 直播弹窗
	 */
	public static final String ELEMENT_ORDER_SUCCESS= "live_dtl_order_suc"; //预约直播成功


	/**
	 * The two ends screencap and screenshot recur on three pages: live_dtl_, course_ and zx_room_.
	 * Only the page prefix tells these six values apart.
	 */
	public static final String LIVE_DTL_INVITE_FRIEND = "live_dtl_invite_friend"; //邀请朋友
	public static final String LIVE_DTL_SCREENCAP = "live_dtl_screencap"; //录屏提示
	public static final String LIVE_DTL_SCREENSHOT = "live_dtl_screenshot"; //截屏提示

	//录播回放
	public static final String ELEMENT_LIVEBACK_IMG= "live_dtl_hf_pic"; //直播回访插图
	public static final String ELEMENT_LIVEBACK_IMG_DOWM= "live_dtl_hf_pic_dl"; //直播回访图片下载
	/**
	 * Replay values insert hf_ after live_dtl_, so live_dtl_hf_tab_comment and
	 * live_dtl_tab_comment are distinct values, and so are live_dtl_hf_tab_intro and
	 * live_dtl_tab_intro.
	 */
	public static final String ELEMENT_LIVEBACK_TAB_COMMENT= "live_dtl_hf_tab_comment"; //直播回访二级导航评论
	public static final String ELEMENT_LIVEBACK_TAB_INTRO= "live_dtl_hf_tab_intro"; //直播回访二级导航主播简介
	public static final String ELEMENT_LIVEBACK_MSG_NEW = "hive_dtl_hf_news"; //直播回访直播间最新消息

	//连麦弹窗
	public static final String LM_SET_MUTE = "lm_set_mute"; //直播页麦消息静音
	public static final String LM_SET_CANCEL = "live_dtl_lm_set_cancel"; //直播页麦消息关闭
	public static final String LM_SET_PASS = "live_dtl_lm_set_pass"; //直播页麦消息通过
	public static final String LM_SET_REFUSE = "live_dtl_lm_set_refuse"; //直播页麦消息拒绝
	public static final String LM_DTL_SET_RETURN = "live_dtl_set_return"; //重试
	public static final String LIVE_DTL_LM = "live_dtl_lm"; //申请连麦
	public static final String LIVE_DTL_LM_APPLY = "live_dtl_lm_apply"; //申请连麦
	public static final String LIVE_DTL_LM_APPLY_CANCEL = "live_dtl_lm_apply_cancel"; //取消申请连麦
	public static final String LIVE_DTL_LM_NOT_OPEN = "live_dtl_lm_not_open"; //连麦申请未开放页面
	public static final String LIVE_DTL_LM_SUC_CANCEL = "live_dtl_lm_suc_cancel"; //麦上成功关闭摄像头
	public static final String LIVE_DTL_LM_SUC_CANCEL_MUTE = "live_dtl_lm_suc_cancel_mute"; //麦上成功取消静音
	/**
	 * LIVE_DTL_LM_SUC_MUTE holds live_dtl_lm_set_silence and LIVE_DTL_LM_VIDEO_CHANGE holds
	 * live_dtl_set_camera, so their values do not follow their names. LIVE_DTL_START and
	 * LIVE_DTL_STOP end in start_live and end_live in the same way.
	 */
	public static final String LIVE_DTL_LM_SUC_MUTE = "live_dtl_lm_set_silence"; //麦上成功静音
	public static final String LIVE_DTL_LM_FULL_SCREEN = "live_dtl_lm_full_screen"; //连麦全屏
	public static final String LIVE_DTL_LM_VIDEO_CHANGE = "live_dtl_set_camera"; //切换摄像头
	public static final String LIVE_DTL_LMYPSET = "live_dtl_lm_ypset"; //连麦页配置
	public static final String LIVE_DTL_LM_SPSET = "live_dtl_lm_spset"; //连麦页配置
	/**
	 * This and LIVE_DTL_START carry the same comment, but they hold different strings,
	 * live_dtl_set_openlive and live_dtl_start_live, so records made with one do not match the
	 * other.
	 */
	public static final String LIVE_DTL_SET_OPENLIVE = "live_dtl_set_openlive"; //开播
	public static final String LIVE_DTL_SET_LM = "live_dtl_set_lm"; //连麦
	public static final String LIVE_DTL_START = "live_dtl_start_live"; //开播
	public static final String LIVE_DTL_STOP = "live_dtl_end_live"; //结束直播
	/**
	 * LIVE_DTL_STOP_TIPS holds live_dtl_end_live_ok, which pairs by value with
	 * LIVE_DTL_STOP_TIPS_CANCEL's live_dtl_end_live_cancel. LIVE_DTL_STOP_TIPS_OK holds
	 * live_dtl_stop_tips_ok, a different string despite its similar name.
	 */
	public static final String LIVE_DTL_STOP_TIPS = "live_dtl_end_live_ok"; //提示语
	public static final String LIVE_DTL_STOP_TIPS_OK = "live_dtl_stop_tips_ok"; //提示语
	public static final String LIVE_DTL_STOP_TIPS_CANCEL = "live_dtl_end_live_cancel"; //提示语
	public static final String LIVE_DTL_NOTICE = "live_dtl_notice"; //通知
	public static final String LIVE_DTL_COPY_WX = "live_dtl_copy_wx"; //复制微信微信
	public static final String LIVE_DTL_ADD_WX = "live_dtl_add_wx"; //会员加VIP群
	public static final String LIVE_DTL_RANKING_SEE = "live_dtl_ranking_see"; //查看排行榜

	/**
	 * 公共模块
	 */
	public static final String GLOBAL_ACCOUNT_FORZEN = "global_account_frozen"; //账号被封弹框

	public static final String GLOBAL_SCREEN_WARN = "global_screen_warn"; //录屏警告弹框

	/**
	 * tankuang is a prefix of tankuang_close. Neither starts with the global page value, unlike
	 * global_account_frozen and global_screen_warn, so a prefix match on global misses both.
	 */
	public static final String ELEMENT_GLOBAL_TANKUANG = "tankuang"; //弹框
	public static final String ELEMENT_GLOBAL_TANKUANG_CLOSE = "tankuang_close"; //弹框关闭

	public static final String ELEMENT_AGREEMENT_AGREE = "agreement_agree";
	public static final String ELEMENT_AGREEMENT_REFUSE = "agreement_refuse";

	/**
	 * welcome_enter_bbb starts with the welcome page value. wx_succ on the next line ends in succ,
	 * and the class uses both succ and suc endings, so a match on success values has to allow both
	 * spellings.
	 */
	public static final String ELEMENT_WELCOME_ENTER_BBB = "welcome_enter_bbb";
	public static final String ELEMENT_WX_SUCC = "wx_succ";

	/**
	 * These three xinren_ values go with PAGE_XINREN. purchase_xinren_pkg in the commercial block
	 * carries the token in the middle, so a prefix match on xinren misses it.
	 */
	public static final String ELEMENT_XINREN_QUERENLIBAO = "xinren_querenlibao";
	public static final String ELEMENT_XINREN_RESTART = "xinren_restart";
	public static final String ELEMENT_XINREN_TAG = "xinren_tag";

	//迷你播放器
	public static final String ELEMENT_MINIPLAY = "miniplay";
	/**
	 * ELEMENT_MINIPLAY above holds miniplay as one word, while its controls are mini_close,
	 * mini_pause and mini_play. A prefix match on mini_ therefore leaves out miniplay, and a match
	 * on mini returns all four.
	 */
	public static final String ELEMENT_MINI_CLOSE = "mini_close";
	public static final String ELEMENT_MINI_PAUSE = "mini_pause";
	public static final String ELEMENT_MINI_PLAY = "mini_play";

	//活动详情
	public static final String ELEMENT_ACT_DTL_SHARE = "act_dtl_share";
	public static final String ELEMENT_ACT_DTL_SHARE_SUC = "act_dtl_share_suc";
	public static final String ELEMENT_ACT_DTL_SIGNUP = "act_dtl_signup";

	/*****************************************课包******************************/
	public static final String ELEMENT_PKG_DTL_SHARE_SUC= "pkg_dtl_share_suc"; //课包分享成功




	/**
	 * ELEMENT_PKG_DTL_SHARE_SUC and this constant carry the same comment but hold
	 * pkg_dtl_share_suc and share_dtl_suc, two distinct values under different page prefixes.
	 */
	public static final String ELEMENT_SHARE_DTL_SUC = "share_dtl_suc"; //课包分享成功
	public static final String ELEMENT_SHARE_DTL_WX = "share_dtl_wx"; //课包分享成功（wx）
	public static final String ELEMENT_SHARE_DTL_PYQ = "share_dtl_pyq"; //课包分享成功（pyq)

	public static final String DISTRIBUTION_SHARE_SKU = "distribution_share_sku";

	public static final String LIVE_PLAY_TIME = "live_play_time";


	/**
	 * These values name the kind of action rather than the thing acted on. play, playtime and seek
	 * also occur as ELEMENT_ values, so the string alone does not say which role it had.
	 */
	public static final String EVENT_SHOW = "show"; // 显示
	public static final String EVENT_CLICK = "click"; // 点击
	public static final String EVENT_CLOSE = "close"; // 关闭
	public static final String EVENT_RESULT = "result"; // 结果
	public static final String EVENT_SUBMIT = "submit"; // 提交
	public static final String EVENT_PLAY = "play"; // 播放
	public static final String EVENT_PLAYTIME = "playtime"; // 播放时长
	public static final String EVENT_SEEK = "seek"; // 拖动进度

	//下载
	public static final String ELEMENT_DOWNLOAD_AUDIO= "download_audio";
	public static final String ELEMENT_DOWNLOAD_VEDIO= "download_video";
	public static final String ELEMENT_DOWNLOAD_LIST_DEL= "download_list_del";
	public static final String ELEMENT_DOWNLOADING_LIST_DEL= "downloading_list_del";
	public static final String ELEMENT_DOWNLOADING_LIST_DO= "downloading_list_do";
	public static final String ELEMENT_DOWNLOADING_LIST_STOP= "downloading_list_stop";
	public static final String ELEMENT_COLLECT_LIST_DEL= "collect_list_del";



	public static final String ELEMENT_QR_CANCEL= "qr_cancel"; //取消
	public static final String ELEMENT_QR_SAVE= "qr_save"; //保存本地
	public static final String ELEMENT_QR_SAVE_SUC= "qr_save_suc"; //保存本地成功
	public static final String ELEMENT_QR_WX= "qr_wx"; //微信好友
	public static final String ELEMENT_QR_PYQ= "qr_pyq"; //微信朋友圈
	public static final String ELEMENT_QR_WX_SUC= "qr_wx_suc"; //微信好友分享成功


	/**
	 * This constant holds pay_bangphone_view, while the other three hold pay_bingphone_ values.
	 * The two spellings are separate prefixes, so a match on pay_bingphone_ misses this one.
	 */
	public static final String PAY_BANGPHONE_VIEW= "pay_bangphone_view"; //查看
	public static final String PAY_BINGPHONE_OK= "pay_bingphone_ok"; //确定
	public static final String PAY_BINGPHONE_CANCEL= "pay_bingphone_cancel"; //取消
	public static final String PAY_BINGPHONE_JUMP= "pay_bingphone_jump"; //去绑定

	//支付结果
	public static final String ELEMENT_PAY_SUC = "pay_suc";
	/**
	 * ELEMENT_PAY_SUC, this and ELEMENT_PAY_CANCEL share pay_ with pay_youhuiquan, pay_confirm and
	 * the pay_bingphone values. pay_ alone therefore does not isolate payment results.
	 */
	public static final String ELEMENT_PAY_FAIL = "pay_fail";
	public static final String ELEMENT_PAY_CANCEL = "pay_cancel";

	/*****************************************课程播放页*************************************/
	public static final String COURSE_CONTENT= "course_content"; //课程内容
	/**
	 * COURSE_PLAY, COURSE_PAUSE, COURSE_SCREEN, COURSE_DOWNLOAD, COURSE_COLLECT and
	 * COURSE_COLLECT_CANCEL hold the same strings as the ELEMENT_COURSE_ constants with the same
	 * suffix in the course-page block.
	 */
	public static final String COURSE_PLAY= "course_play"; //播放
	public static final String COURSE_PAUSE= "course_pause"; //暂停

	/**
	 * course_screen is a string prefix of course_screenshot and course_screencap, so a prefix
	 * match on course_screen returns all three. Only an exact match counts the screen value alone.
	 */
	public static final String COURSE_SCREEN= "course_screen"; //录屏
	public static final String COURSE_SCREENSHOT= "course_screenshot"; //截屏
	public static final String COURSE_SCREENCAP= "course_screencap"; //弹窗
	public static final String COURSE_SHUT= "course_shut"; //关闭

	public static final String CATEGORY_COURSE= "category_course"; //分类课程
	public static final String COURSE_DOWNLOAD= "course_download"; //下载

	public static final String COURSE_COLLECT= "course_collect"; //收藏
	public static final String COURSE_COLLECT_CANCEL= "course_collect_cancel";//取消收藏
	/**
	 * course_cmt is not part of the course_comment family. course_comment is a prefix of
	 * course_comment_reply, course_comment_del, course_comment_del_cancel and
	 * course_comment_del_suc, while course_cmt matches only itself.
	 */
	public static final String COURSE_CMT= "course_cmt";//提交评论

	/**
	 * The poster values fall into two prefixes: course_study_poster_ for these two and poster_ for
	 * the three below. No single prefix covers all five.
	 */
	public static final String COURSE_STUDY_POSTER_PAGEVIEW= "course_study_poster_pageview";//知了海报页面浏览
	public static final String COURSE_STUDY_POSTER_SHARE= "course_study_poster_share";//知了海报分享

	public static final String POSTER_DOWNLOAD = "poster_download";//下载
	public static final String POSTER_WX_FRIEND = "poster_wx_friend";//微信好友
	public static final String POSTER_WX_FRIEND_GROUP = "poster_wx_friend_group";//分享朋友圈

	public static final String ELEMENT_COURSE_NEXT = "course_next";//下一个
	public static final String ELEMENT_COURSE_PAY = "course_pay";//支付

	public static final String ELEMENT_COURSE_OTHER = "course_other";//其他
	/**
	 * course_work prefixes course_work_like, course_work_submit and course_work_private, the last
	 * declared in the package-detail block. work_dtl_private, work_dtl_open and work_dtl_submit
	 * instead share work_dtl with the WORK_DTL constant near the end.
	 */
	public static final String ELEMENT_COURSE_WORK= "course_work";//课内作业
	public static final String ELEMENT_COURSE_WORK_DTL_PRIVATE= "work_dtl_private";//课内私有作业
	public static final String ELEMENT_COURSE_WORK_DTL_OPEN= "work_dtl_open";//课内公共作业
	public static final String ELEMENT_COURSE_WORK_LIKE= "course_work_like";//课内作业点赞
	public static final String ELEMENT_COURSE_WORK_SUBMIT= "course_work_submit";//课内作业上传
	public static final String ELEMENT_COURSE_DTL_SUBMIT= "work_dtl_submit";//作业详情提交
	public static final String ELEMENT_COURSE_WEL= "course_wel";//查看我的福利

	public static final String ELEMENT_COURSE_TAB_INTRO= "course_tab_intro"; //tab-简介
	public static final String ELEMENT_COURSE_TAB_INTRO_LINK= "course_tab_intro_link"; //tab-简介链接
	public static final String ELEMENT_COURSE_TAB_PLAYLIST= "course_tab_playlist"; //tab-目录
	public static final String ELEMENT_COURSE_TAB_COMMENT= "course_tab_comment"; //tab-评论
	public static final String ELEMENT_COURSE_AUDIO_PLAY= "course_audio_play"; //音频播放
	public static final String ELEMENT_COURSE_VIDEO_PLAY= "course_video_play"; //视频播放
	public static final String ELEMENT_COURSE_COMMENT= "course_comment"; //弹窗评论
	/**
	 * comment_succ and comment_fail (in the comment block) have no course_ prefix, so they fall
	 * outside a course_ prefix match. They also use the succ ending, not suc.
	 */
	public static final String ELEMENT_COMMENT_SUCC= "comment_succ"; //弹窗评论成功
	public static final String ELEMENT_COURSE_COMMENT_REPLY= "course_comment_reply"; //弹窗评论回复
	public static final String ELEMENT_COURSE_COMMENT_DEL= "course_comment_del"; //评论删除
	public static final String ELEMENT_COURSE_COMMENT_DEL_CANCEL= "course_comment_del_cancel";//评论删除取消
	public static final String ELEMENT_COURSE_COMMENT_DEL_SUC= "course_comment_del_suc";//评论删除确定


	public static final String ELEMENT_DTL_CHANGE_HEAD = "dtl_change_head"; //修改头像
	public static final String ELEMENT_DTL_CHANGE_HEAD_CANCEL = "dtl_change_head_cancel"; //修改头像取消
	public static final String ELEMENT_DTL_CHANGE_HEAD_SUC = "dtl_change_head_suc"; //修改头像成功
	public static final String ELEMENT_DTL_PHOTO = "dtl_photo"; //修改头像拍照
	public static final String ELEMENT_DTL_SAVE = "dtl_save"; //点击保存按钮
	public static final String ELEMENT_DTL_SAVE_SUC = "dtl_save_suc"; //保存成功
	public static final String ELEMENT_DTL_PHOTO_ALBUM = "dtl_photo_album"; //修改头像相册点击
	public static final String ELEMENT_DTL_SIGNATURE = "dtl_signature";
	public static final String ELEMENT_DTL_EDIT_NICKNAME = "dtl_edit_nickname";

	public static final String ELEMENT_CHANGE_MOB_INPUT_MOB = "change_mob_input_mob"; //兑换手机 输入手机号
	public static final String ELEMENT_CHANGE_MOB_GET_MOB = "change_mob_get_mob"; //兑换手机 获取验证码
	public static final String ELEMENT_CHANGE_MOB_BIND_WX = "change_mob_bind_wx"; //兑换手机 微信授权
	/**
	 * change_mob_bind_wx is a prefix of its _suc and _fail outcomes, so a prefix match on it
	 * returns the authorisation value and both results.
	 */
	public static final String ELEMENT_CHANGE_MOB_BIND_WX_SUC = "change_mob_bind_wx_suc"; //兑换手机 微信授权成功
	public static final String ELEMENT_CHANGE_MOB_BIND_WX_FAIL = "change_mob_bind_wx_fail"; //兑换手机 微信授权失败
	public static final String ELEMENT_CHANGE_MOB_GO = "change_mob_go"; //兑换手机 去兑换

	//新手机
	public static final String ELEMENT_NEW_MOB_CHANGE_NO_FAIL = "new_mob_change_no_fail"; //新手机号 原手机号错误
	public static final String ELEMENT_NEW_MOB_CHANGE_NO_SUC = "new_mob_change_no_suc"; //新手机号 修改成功

	//验证码
	public static final String ELEMENT_YANZHENGMA_GETMOB = "yanzhengma_getmob"; //验证码 获取验证码
	public static final String ELEMENT_YANZHENGMA_SUCC = "yanzhengma_succ"; //验证码 验证码验证成功
	public static final String ELEMENT_YANZHENGMA_FAIL = "yanzhengma_fail"; //验证码 验证码验证失败

	//我的
	public static final String ELEMENT_MY_QR = "my_qr"; //我的名片
	public static final String ELEMENT_MY_HEAD = "my_head"; //头像
	public static final String ELEMENT_MY_VIP_NEW = "my_vipnew"; //立即开通筑·VIP
	/**
	 * ELEMENT_HOME_BOUGHT_NEW holds my_boughtnew, a my_ value despite the HOME in its name.
	 * ELEMENT_MY_BOUGHT_PKG holds purchase_zhuanti, the same string as ELEMENT_PURCHASE_ZHUANTI,
	 * so its records match the purchase page's by value.
	 */
	public static final String ELEMENT_HOME_BOUGHT_NEW = "my_boughtnew"; //我的会员
	public static final String ELEMENT_MY_BOUGHT = "my_bought"; //我的会员
	public static final String ELEMENT_MY_BOUGHT_PKG = "purchase_zhuanti"; //立即开通-我的会员状态下的课程包
	public static final String ELEMENT_MY_BOUGHT_RECOMMEND = "my_bought_recommend"; //立即开通-我的会员状态下的今日新上精品课程
	public static final String ELEMENT_MY_BOUGHT_TRAINNING = "my_bought_trainning"; //我的会员-正式会员-我的训练营
	public static final String ELEMENT_MY_BOUGHT_TRAINNINGWX = "my_bought_trainningwx"; //我的会员-正式会员-我的训练营微信点击
	/**
	 * The ELEMENT_MY_BOUGH_ names leave out the T of BOUGHT, but every one of their values
	 * contains my_bought.
	 */
	public static final String ELEMENT_MY_BOUGH_SJ = "my_bought_tab_sj"; //我的会员-测试会员-心理掌门人
	public static final String ELEMENT_MY_BOUGH_SJWX = "my_bought_sjwx"; //我的会员-测试会员-心理掌门人微信点击
	public static final String ELEMENT_MY_BOUGH_SJINFORMATION = "my_bought_sjinformation"; //我的会员-测试会员-学习路径
	public static final String ELEMENT_MY_BOUGH_PSYINFOMATION = "my_bought_psyinformation"; //我的会员-测试会员-心理接轨
	public static final String ELEMENT_MY_BOUGH_PSYWX = "my_bought_psywx"; //我的会员-测试会员-心理接轨微信点击
	public static final String ELEMENT_MY_BOUGH_TAB_PKG = "my_bought_tab_pkg";
	public static final String ELEMENT_MY_BOUGH_TAB_PSY = "my_bought_tab_psy";
	public static final String ELEMENT_MY_BOUGH_TAB_TRAINNING = " my_bought_tab_trainning";
	public static final String ELEMENT_MY_SJWX_COPE = "my_sjwx_copy";
	public static final String ELEMENT_MY_BANNER = "my_banner"; //个人中心banner
	/**
	 * set_grade sits under the set_ prefix of the settings page, even though it is declared among
	 * the my-page elements.
	 */
	public static final String ELEMENT_SET_GRADE = "set_grade"; //【5星好评】个人中心 设置

	public static final String ELEMENT_MY_SETTING = "my_setting"; //设置
	public static final String ELEMENT_MY_SIGN = "my_sign"; //签到
	public static final String ELEMENT_MY_DTLS = "my_dtls"; //详情
	public static final String ELEMENT_MY_MSG = "my_msg"; //消息
	public static final String ELEMENT_MY_LOGIN = "my_login"; //登录
	public static final String ELEMENT_MY_USER_ID = "my_user_id"; //id
	public static final String ELEMENT_MY_NICKNAME = "my_nickname"; //昵称
	public static final String ELEMENT_MY_UNIVERSITY = "my_university"; //大学
	public static final String ELEMENT_MY_USER_VIP = "my_user_vip"; //vip
	public static final String ELEMENT_MY_PLAY_RECORD = "my_play_record"; //播放记录
	public static final String ELEMENT_MY_DOWNLOAD_LIST = "my_download_list"; //下载列表
	public static final String ELEMENT_MY_COLLECT_LIST = "my_collect_list"; //收藏列表
	public static final String ELEMENT_MY_ACCOUNT_SETTING = "my_account_setting"; //账号与安全-绑定手机号
	/**
	 * my_youhuiquan and pay_youhuiquan end with the same token but start with different page
	 * prefixes, so they remain separate values.
	 */
	public static final String ELEMENT_MY_YOUHUIQUAN= "my_youhuiquan"; //优惠券
	public static final String ELEMENT_PAY_YOUHUIQUAN= "pay_youhuiquan"; //优惠券
	/**
	 * my_exchange uses the spelling exchange. Its outcome values exchangge_fail and exchangge_suc
	 * start with the exchangge page value instead, so my_exchange is not their prefix.
	 */
	public static final String ELEMENT_MY_EXCHANGE= "my_exchange"; //兑换
	public static final String ELEMENT_EXCHANGGE_FAIL= "exchangge_fail"; //兑换失败
	public static final String ELEMENT_EXCHANGGE_SUC= "exchangge_suc"; //兑换成功
	public static final String ELEMENT_MY_EARN = "my_earn"; //收益中心
	/**
	 * my_card is a string prefix of my_cardvip, so a prefix match on my_card returns both.
	 */
	public static final String ELEMENT_MY_CARD = "my_card"; //vip我的优惠月卡
	public static final String ELEMENT_MY_CARDVIP = "my_cardvip"; //立即兑换
	public static final String ELEMENT_MY_SERVICE = "my_service"; //专属顾问


	/**
	 * my_adv_vip is likewise a string prefix of my_adv_vipp.
	 */
	public static final String ELEMENT_MY_ADV_VIP = "my_adv_vip"; //更多VIP特惠
	public static final String ELEMENT_MY_ADV_VIPP = "my_adv_vipp"; //vip・课程

	public static final String ELEMENT_EARNINGS_OFFLINE= "earnings_offline"; //收益-下线
	public static final String ELEMENT_EARNINGS_MONEY= "earnings_money"; //收益-金额
	public static final String ELEMENT_EARNINGS_TEAM_DTL= "earnings_team_dtl"; //收益-团队详情
	public static final String ELEMENT_EARNINGS_GET_MONEY= "earnings_get_money"; //收益-立即提现

	public static final String ELEMENT_TEL_LOGIN_GETMOB= "tel_login_getmob"; //手机登录页-获取手机号
	/**
	 * tel_ser_agreement and tel_pri_agreement do not start with the tel_login page value. Only
	 * tel_login_getmob does, so these two login-page links fall outside that page's prefix.
	 */
	public static final String ELEMENT_TEL_SER_AGREEMENT= "tel_ser_agreement"; //手机登录页-用户协议
	public static final String ELEMENT_TEL_PRI_AGREEMENT = "tel_pri_agreement"; //手机登录页-隐私政策

	public static final String ELEMENT_LOGIN_PRI_AGREEMENT= "login_pri_agreement"; //登录-隐私政策
	public static final String ELEMENT_LOGIN_SER_AGREEMENT= "login_ser_agreement"; //登录-用户协议

	public static final String ELEMENT_SET_ACCOUNT_SET= "set_account_set"; //设置-账号与安全
	public static final String ELEMENT_SET_DTLS= "set_dtls"; //设置-个人资料
	public static final String ELEMENT_SET_UPDATE= "set_update"; //设置-版本号
	/**
	 * set_feedback is a prefix of set_feedback_sub and set_feedback_suc, so a prefix match on it
	 * returns the shared page and element token plus both follow-ups.
	 */
	public static final String ELEMENT_SET_FEEDBACK= "set_feedback"; //设置-意见反馈
	public static final String ELEMENT_SET_SER_AGREEMENT= "set_ser_agreement"; //设置-服务协议
	public static final String ELEMENT_SET_PRI_AGREEMENT= "set_pri_agreement"; //设置-隐私政策
	/**
	 * set_log_out is a prefix of set_log_out_confirm, set_log_out_cancel and set_log_out_suc, so a
	 * prefix match on it returns the click and its three follow-ups.
	 */
	public static final String ELEMENT_SET_LOG_OUT= "set_log_out"; //退出登录
	/**
	 * set_clear_cache is not a prefix of set_clear_confirm, set_clear_cancel, set_clear_suc or
	 * set_clear_fail. Those share only set_clear_, so matching them needs that shorter prefix.
	 */
	public static final String ELEMENT_SET_CLEAR_CACHE= "set_clear_cache"; //设置-清理缓存
	public static final String ELEMENT_SET_FEEDBACK_SUB= "set_feedback_sub"; //意见反馈-提交
	public static final String ELEMENT_SET_FEEDBACK_SUC= "set_feedback_suc"; //意见反馈-提交成功
	public static final String ELEMENT_SET_LOG_OUT_CONFIRM= "set_log_out_confirm"; //安全设置-退出登录-确定
	public static final String ELEMENT_SET_LOG_OUT_CANCEL= "set_log_out_cancel"; //安全设置-退出登录-取消
	public static final String ELEMENT_SET_CLEAR_CONFIRM= "set_clear_confirm"; //设置-清理缓存-确定
	public static final String ELEMENT_SET_CLEAR_CCANCEL= "set_clear_cancel"; //设置-清理缓存-取消

	public static final String ELEMENT_ACCOUNT_DTL_MOB = "account_dtl_mob";//绑定手机-验证码
	public static final String ELEMENT_ACCOUNT_DTL_CHANGE_MOB = "account_dtl_change_mob";//绑定手机-变更手机号

	public static final String ELEMENT_BIND_MOB_SUC = "bind_mob_suc";//绑定手机成功
	public static final String ELEMENT_BIND_MOB_NEXT = "bind_mob_next";//绑定手机-下一步

	/**
	 * Holds bind_mob_suc, as ELEMENT_BIND_MOB_SUC does just above. That value is in turn a prefix
	 * of bind_mob_suc_cancel and bind_mob_suc_go, held by the next two constants.
	 */
	public static final String BIND_MOB_SUC = "bind_mob_suc";
	public static final String BIND_MOB_SUC_CANCEN = "bind_mob_suc_cancel";
	public static final String BING_MOB_SUC_GO = "bind_mob_suc_go";

	//系统优惠券
	public static final String ELEMENT_YOUHUAIQUAN_LIST = "youhuiquan_list";

	public static final String ELEMENT_SET_CLEAR_SUC = "set_clear_suc";//设置-清理缓存-成功

	public static final String ELEMENT_SET_CLEAR_FAIL = "set_clear_fail";//设置-清理缓存-失败

	public static final String ELEMENT_SET_LOG_OUT_SUC = "set_log_out_suc";//退出登录成功

	/***************************************评论*********************************************************/
	public static final String ELEMENT_COMMENTS_DTL_SUBMIT = "comments_dtl_submit"; //提交评论
	/**
	 * course_praise is a prefix of its _suc and _fail outcomes. ELEMENT_COMMENTS_DTL_SUBMIT above
	 * starts with the comments_dtl page value.
	 */
	public static final String ELEMENT_COURSE_PRAISE = "course_praise"; //点赞
	public static final String ELEMENT_COURSE_PRAISE_SUC = "course_praise_suc"; //点赞成功
	public static final String ELEMENT_COURSE_PRAISE_FAIL = "course_praise_fail"; //点赞失败

	public static final String ELEMENT_COMMENT_FAIL = "comment_fail"; //评论提交失败
	/*******************************************课程页***********************************************/
	public static final String ELEMENT_COURSE_PLAY= "course_play"; //播放
	public static final String ELEMENT_COURSE_PAUSE= "course_pause"; //暂停
	public static final String ELEMENT_COURSE_SCREEN= "course_screen"; //录屏
	/**
	 * course_back_15s and course_vback_15s differ only by the v, as do course_forwad_15s and
	 * course_vforwad_15s. The audio and video skips are therefore four separate values.
	 */
	public static final String ELEMENT_COURSE_BACK_15S= "course_back_15s"; //后重播
	public static final String ELEMENT_COURSE_FORWAD_15S= "course_forwad_15s"; //前快进
	public static final String ELEMENT_COURSE_VBACK= "course_vback_15s"; //视频后退
	public static final String ELEMENT_COURSE_VFORWAD= "course_vforwad_15s"; //视频快进
	public static final String ELEMENT_COURSE_REPLAY= "course_replay"; //重播
	public static final String ELEMENT_COURSE_PROGRESSBAR= "course_progressbar";//进度条
	public static final String ELEMENT_COURSE_SPEED= "course_speed";//倍速
	public static final String ELEMENT_COURSE_PREVIOUS= "course_previous";//上一个课程
	public static final String ELEMENT_COURSE_SHARE= "course_share";//分享
	public static final String ELEMENT_COURSE_SHARE_SUC= "course_share_suc";//分享成功
	public static final String ELEMENT_COURSE_DOWNLOAD= "course_download";//下载
	public static final String ELEMENT_COURSE_DOWNLOAD_SUC= "course_download_suc";//下载成功
	public static final String ELEMENT_COURSE_DOWNLOAD_FAIL= "course_download_fail";//下载失败
	/**
	 * course_delete_ts is a prefix of course_delete_ts_del and course_delete_ts_cancel, the latter
	 * held by ELEMENT_COURSE_DETELE_TS_CANCEL further down. course_delete_work shares only
	 * course_delete_.
	 */
	public static final String ELEMENT_COURSE_DELETE_TS= "course_delete_ts";//删除课内作业
	public static final String ELEMENT_COURSE_DELETE_TS_DEL= "course_delete_ts_del";//删除课内作业
	public static final String ELEMENT_COURSE_DELETE_WORK= "course_delete_work";//删除课内作业

	public static final String ELEMENT_COURSE_GO_WORK= "course_go_work";//去作业

	/**
	 * course_speed is not a prefix of course_change_speed_succ, so the speed click and its success
	 * value need separate matches.
	 */
	public static final String ELEMENT_COURSE_CHANGE_SPEED_SUCC= "course_change_speed_succ";//倍速切换成功
	public static final String ELEMENT_COURSE_COLLECT= "course_collect";//收藏
	public static final String ELEMENT_COURSE_COLLECT_CANCEL= "course_collect_cancel";//取消收藏
	public static final String ELEMENT_COURSE_PLAYLIST_MOB= "course_playlist_mob";

	public static final String ELEMENT_COURSE_DTL_TAGS= "course_dtl_tags";//详情页查看打卡

	public static final String ELEMENT_COURSE_JQ= "course_jq";
	/**
	 * course_overpay is a string prefix of course_overpayvip. Both values are repeated by
	 * ELEMENT_SHARE_OVERPAY and ELEMENT_SHARE_OVERVIP in the share-entry block.
	 */
	public static final String ELEMENT_COURSE_OVERPAY= "course_overpay";//支付弹窗
	public static final String ELEMENT_COURSE_OVERPAYVIP= "course_overpayvip";//支付弹窗
	public static final String ELEMENT_COURSE_TOPPAYVIP= "course_toppayvip";//支付弹窗
	/**
	 * Declared among the course-page values, but its value starts with mwmd_, so it groups with
	 * the mwmd page by prefix.
	 */
	public static final String ELEMENT_SHARE_POST= "mwmd_share_post";//分享帖子
	public static final String ELEMENT_COURSE_PAY_VIP= "course_pay_vip";//开通会员
	public static final String ELEMENT_COURSE_DETELE_TS_CANCEL= "course_delete_ts_cancel";//取消删除作业
	public static final String ELEMENT_COURSE_4G_PLAY = "course_4g_play";
	public static final String ELEMENT_COURSE_4G_NOPLAY = "course_4g_noplay";
	/**
	 * These two values carry the live_dtl_share prefix, so a prefix match on live_dtl_share
	 * returns them together with live_dtl_share_suc.
	 */
	public static final String ELEMENT_SHARE_FRIENDS = "live_dtl_share_friends"; //分享微信
	public static final String ELEMENT_SHARE_PYQ = "live_dtl_share_pyq"; //分享朋友圈
	public static final String ELEMENT_COURSE_SHOW = "course_pageview";//页面浏览
	public static final String ELEMENT_SHARE_LIJI = "course_immediately_share";
	public static final String ELEMENT_SHARE_NOFRIENDS = "course_notify_friends";



	/*******************************************系统课包******************************************************/
	//一级页面
	public static final String ELEMENT_CORSEPACKAGE_LIST_CLICK = "course_package_course"; //点击课包列表
	/**
	 * ELEMENT_CORSEPACKAGE_LIST_CLICK above holds course_package_course, a course_ value. The
	 * package elements from here on use pkg_dtl_ or only pkg_ (pkg_jixuplay, pkg_pay, pkg_zixun).
	 */
	public static final String ELEMENT_PKG_DTL_SHARE = "pkg_dtl_share"; //课包 分享
	public static final String ELEMENT_PKG_DTL_FREE = "pkg_dtl_free"; //课包免费
	public static final String ELEMENT_PKG_DTL_PAY_VIP = "pkg_dtl_pay_vip"; //课包开通VIP
	/**
	 * pkg_dtl_directory is a prefix of pkg_dtl_directory_course, declared just below the package
	 * block's heading for it.
	 */
	public static final String ELEMENT_PKG_DTL_DIRECTORY = "pkg_dtl_directory"; //点击课包目录
	public static final String ELEMENT_PKG_JIXUPLAY = "pkg_jixuplay"; //课包继续播放
	public static final String ELEMENT_PKG_PAY = "pkg_pay"; //课包支付
	public static final String ELEMENT_PKG_ZIXUN = "pkg_zixun"; //课包咨询

	//点击一级目录下课程
	public static final String ELEMENT_PKG_DTL_DIRECTORY_COURSE = "pkg_dtl_directory_course";
	/**
	 * Declared in the package block but a home_ value. home_first_ser_add and
	 * home_first_ser_cancel use ser, so they do not start with home_first_service.
	 */
	public static final String ELEMENT_HOME_FIRST_SERVICE = "home_first_service";
	public static final String ELEMENT_HOME_FIRST_SER_ADD = "home_first_ser_add";
	public static final String ELEMENT_HOME_FIRST_SER_CANCEL = "home_first_ser_cancel";

	public static final String ELEMENT_MWMD_CHILD_TAB = "mwmd_child_tab";

	/***************************************H5详情*******************************************************************/
	public static final String ELEMENT_H5_DTL_SHARE = "h5_dtl_share"; //h5分享
	public static final String ELEMENT_H5_DTL_SHARE_SUC = "h5_dtl_share_suc"; //h5分成功

	/***************************************H5详情*******************************************************************/
	public static final String ELEMENT_H5_VIPSALES_SHARE = "h5_vipsalesshare"; //h5售卖页分享按钮
	/**
	 * h5_vipsales is a string prefix of this value and also of h5_vipsalesshare and
	 * h5_vipsalesshare_suc, so a prefix match on it returns all three sales-page values.
	 */
	public static final String ELEMENT_H5_VIPSALES_PAY= "h5_vipsales_pay"; //h5售卖页支付按钮
	public static final String ELEMENT_H5_VIPSALES_SHARE_SUC = "h5_vipsalesshare_suc"; //h5成功

	/***************************************信息补全*******************************************************************/
	public static final String ELEMENT_ZXSUSERINFO_CODE = "zxs_userinfo_code";//信息补全获取验证码
	public static final String ELEMENT_ZXSUSERINFO_SUBMIT = "zxs_userinfo_submit";//信息补全获取提交

	/***************************************info列表页*******************************************************************/
	public static final String ELEMENT_ZXSLIST_GUWEN = "zxslist_guwen";
	/**
	 * zxslist_pay is a prefix of zxslist_paysucc, which adds succ without an underscore.
	 */
	public static final String ELEMENT_ZXSLIST_PAY = "zxslist_pay";
	public static final String ELEMENT_ZXSLIST_PAYSUCC = "zxslist_paysucc";
	public static final String ELEMENT_ZXSLIST_ZIXUN = "zxslist_zixun";

	/***************************************very hot课程列表页*******************************************************************/
	public static final String ELEMENT_ZUIXIN_COURSE= "zuixin_course";//最新课程点击
	public static final String ELEMENT_VIP_BANNER = "vip_banner";//vip banner
	public static final String ELEMENT_VIP_ZIXUN = "vip_zixun";//vip 点击咨询按钮
	public static final String ELEMENT_VIP_ZHUANTI = "vip_zhuanti";//vip 更多专题
	public static final String ELEMENT_VIP_COURSE = "vip_course";//vIP独播课程
	public static final String ELEMENT_VIP_COURSE_MORE = "vip_course_more";//vIP独播课程更多
	/**
	 * vip_sales_pay and vip_top_vipp each have a purchase_-prefixed counterpart,
	 * purchase_vip_sales_pay and purchase_vip_top_vipp, which are distinct strings.
	 */
	public static final String ELEMENT_VIP_SALES_PAY = "vip_sales_pay"; //开通VIP
	public static final String ELEMENT_VIP_TOP_VIPP = "vip_top_vipp"; //开通VIP(顶部)
	public static final String ELEMENT_VIP_SEARCH = "vip_search"; //搜索按钮

	/***************************************课包商业化页面*******************************************************************/

	public static final String ELEMENT_PURCHASE_VIP = "purchase_vip";//vip 点击咨询按钮
	/**
	 * ELEMENT_PURCHASE_VIP above, this and ELEMENT_PURCHASE_VIP_ZIXUN share one comment but hold
	 * three distinct strings. purchase_vip is a prefix of itself and the six purchase_vip_ values,
	 * so a prefix match on it returns seven.
	 */
	public static final String ELEMENT_PURCHASE_GUWEN = "purchase_guwen";//vip 点击咨询按钮
	public static final String ELEMENT_PURCHASE_VIP_ZIXUN = "purchase_vip_zixun";//vip 点击咨询按钮
	public static final String ELEMENT_PURCHASE_VIP_ZHUANTI = "purchase_vip_zhuanti";//vip 更多专题
	public static final String ELEMENT_PURCHASE_ZHUANTI = "purchase_zhuanti";//专题
	public static final String ELEMENT_PURCHASE_VIP_COURSE = "purchase_vip_course";//vIP独播课程
	public static final String ELEMENT_PURCHASE_TRAIN = "purchase_train";//训练营
	public static final String ELEMENT_PURCHASE_VIP_COURSE_MORE = "purchase_vip_course_more";//vip课程更多
	public static final String ELEMENT_PURCHASE_VIP_TOP_VIPP = "purchase_vip_top_vipp";//vip常规售卖
	public static final String ELEMENT_PURCHASE_VIP_SALES_PAY = "purchase_vip_sales_pay";//vip转化售卖

	public static final String ELEMENT_PURCHASE_PUR = "purchase_pur"; //立即开通按钮
	public static final String ELEMENT_PURCHASE_TUIJIAN_PKG = "purchase_tuijian_pkg"; //推荐课包
	public static final String ELEMENT_PURCHASE_XINREN_PKG = "purchase_xinren_pkg"; //新人礼包


    /********************************************课包列表页**************************************************/
	public static final String ELEMENT_FENLEI_COURSE = "fenlei_course";//打开课程
	public static final String ELEMENT_FENLEI_PKG = "fenlei_pkg";//打开课包列表
	public static final String ELEMENT_FENLEI_TRAINING = "fenlei_training";//打开训练营
	public static final String ELEMENT_FENLEI_XINLIXUE = "fenlei_xinlixue";//打开心理学

	/*****************************************教授咨询********************************************************/
	public static final String ELEMENT_PSYW_TEACHER = "psy_teacher";//教授咨询教授点击
	public static final String ELEMENT_PSY_BANNER = "psy_banner";//banner点击
	public static final String ELEMENT_PSY_XY = "psy_xy";//心理学院scrollview

	public static final String ELEMENT_PSY_LIST = "psy_list";//心理列表页跳转
	public static final String ELEMENT_PSY_SER = "psy_ser";//服务
    public static final String ELEMENT_PSY_WRIT = "psy_write";//配文
	public static final String ELEMENT_PSY_FLOAT = "psy_float";//悬浮


	//服务详情页
	public static final String ELEMENT_PSY_DTL_SER = "psy_dtl_ser";
	/**
	 * ELEMENT_PSY_DTL_SER above holds psy_dtl_ser, a prefix of psy_dtl_sershare and
	 * psy_dtl_sershare_suc, so those three come back together under a prefix match.
	 */
	public static final String ELEMENT_PSY_BUY_WRITE = "psy_buy_write";
	public static final String ELEMENT_PSY_DTL_PAY = "psy_dtl_pay";//直接去支付
	public static final String ELEMENT_PSY_DTL_SERSHARE = "psy_dtl_sershare";//服务开启弹窗
	public static final String ELEMENT_PSY_DTL_SERSHARE_SUC = "psy_dtl_sershare_suc";//服务分享成功

	public static final String ELEMENT_PSY_WXPOP_COPY = "psy_wxpop_copy";//弹窗复制
	/**
	 * psy_student is a common prefix of psy_students here and of psy_student_into and
	 * psy_student_more in the space-page block.
	 */
	public static final String ELEMENT_PSY_STUDENTS = "psy_students";//心理学院明星学员
    /*******************************************掌门人精神改造***********************************************************/

	public static final String ELEMENT_SJ_TAG = "sj_tag";//精神改造点击
	public static final String ELEMENT_SJ_FLOAT = " sj_float";//咨询顾问的悬浮点击事件
	public static final String ELEMENT_SJ_JUIDE = "sj_guide";//咨询顾问
	public static final String ELEMENT_SJ_LIST = "sj_list";//我的心理内容
	/**
	 * Holds sj_dtl_share, a value under the sj_dtl_ prefix of the next block, not one containing
	 * del.
	 */
	public static final String ELEMENT_SJ_DEL = "sj_dtl_share";

	/*******************************************掌门人B版列表***********************************************************/
	public static final String ELEMENT_SJ_DTLW_PAY = "sj_dtl_pay";//我要开通掌门人
	public static final String ELEMENT_SJ_DTL_BUY = "sj_dtl_buy";//我要生成自己的掌门人
	public static final String ELEMENT_SJ_DTL_AGREE = "sj_dtl_agree";//授权
	public static final String ELEMENT_SJ_DTL_SER = "sj_dtl_ser";
	public static final String ELEMENT_SJ_DTL_READTIPS = "sj_dtl_readtips";
	public static final String SJ_DTL_ZX_RECORD = "sj_dtl_zx_record";
	public static final String SJ_DTL_ZX_NOTICE = "sj_dtl_zx_notice";
	/**
	 * myd appears here after sj_dtl_ and again at the start of the two myd_list_ values of the
	 * satisfaction-list block.
	 */
	public static final String SJ_DTL_MYD = "sj_dtl_myd";
	public static final String ELEMENT_SJ_BUY_WIRTE = "sj_buy_write";
	public static final String SJ_DTL_PERSONAL_TRAINER = "sj_dtl_personal_trainer";
	public static final String SJ_DTL_ASSISTANT = "sj_dtl_assistant";
	public static final String SJ_DTL_WORK = "sj_dtl_work";
	public static final String SJ_DTL_TIME_TABLE = "sj_dtl_time_table";
	public static final String SJ_DTL_CONSULT_ROOM = "sj_dtl_consult_room";
	public static final String SJ_DTL_ESCORT = "sj_dtl_escort";
	public static final String SJ_VISITOR = "sj_dtl_visitor";
	public static final String QUERY_DTL_CANCEL = "query_dtl_cancel";//取消
	public static final String QUERY_DTL_NEWS = "query_dtl_news";//新通知
	public static final String QUERY_DTL_DOWNLOAD = "query_dtl_download";//下载


	public static final String SJ_NEW = "sj_news";
	public static final String SJ_MY_BUTTON = "sj_my_button";
	/**
	 * Holds sj_visitor_more_news, which does not start with SJ_VISITOR's sj_dtl_visitor.
	 */
	public static final String SJ_VISITOR_MORE_NEWS = "sj_visitor_more_news";

	public static final String SJ_WORK_NEW_WORK = "sj_work_new_work";
	public static final String SJ_CONSULT_DTL = "sj_consult_dtl";

	/**
	 * more_news is a prefix of more_news_basic_data. sj_visitor_more_news only ends with
	 * more_news, so a prefix match misses it.
	 */
	public static final String MORE_NEWS = "more_news";
	public static final String MORE_NEWS_BASIC_DATA = "more_news_basic_data";

	//满意度列表
	public static final String MYD_LIST_EVALUATION = "myd_list_evaluation";
	public static final String MYD_LIST_YQPL = "myd_list_yqpl";


	/*********************************搜索页***********************************************/
	public static final String ELEMENT_SEARCH_SUB = "search_sub"; //搜索点击
	/**
	 * search_sub is a prefix of search_sub_suc and search_sub_fail, and search_del of
	 * search_del_his. Prefix matches on the shorter values therefore also return the longer ones.
	 */
	public static final String ELEMENT_SEARCH_SE = "search_se"; //搜索关键词显示
	public static final String ELEMENT_SEARCH_CANCEL = "search_cancel"; //取消搜索
	public static final String ELEMENT_SEARCH_FAIL = "search_fail"; //无数据
	public static final String ELEMENT_SEARCH_SUC = "search_suc"; //有数据

	public static final String ELEMENT_SEARCH_SUB_SUC = "search_sub_suc";//关键字点击有数据
	public static final String ELEMENT_SEARCH_SUB_FAIL = "search_sub_fail";//关键字点击无数据
	public static final String ELEMENT_SEARCH_DEL = "search_del";//删除历史记录
	public static final String ELEMENT_SEARCH_DEL_HIS = "search_del_his";//删除历史记录
	public static final String ELEMENT_SEARCH_FB = "search_fb";//反馈点击
	public static final String ELEMENT_SEARCH_MORE_HIS = "search_more_his";//更多热词



	public static final String ELEMENT_SEARCH_HIS_ITEM = "search_his_item";//历史记录item
	/*********************************postsuc***********************************************/
	public static final String ELEMENT_POST_SUC_SHARE = "post_suc_share";//分享
	public static final String ELEMENT_POST_SUC_LIST = "post_suc_list";//回列表
	public static final String ELEMENT_POST_SUC_AD = "post_suc_ad";//一看广告
	public static final String ELEMENT_POST_SUC_QA = "post_suc_qa";//回提问列表
	public static final String ELEMENT_POST_WRITE_SHARE = "post_write_share";//写完分享
	/*********************************心理营***********************************************/
	public static final String PSY_COLLAGE_NEWS = "psy_collage_news";//消息点击
	public static final String PSY_COLLAGE_SHOW = "psy_collage_show";//查看问答点击
	/**
	 * psy_common_problem is a prefix of psy_common_problem_code and psy_common_problem_pageview.
	 * psy_collage_news and psy_collage_show share psy_collage_.
	 */
	public static final String PSY_COMMON_PROBLEM = "psy_common_problem";//常见问题点击

 	public static final String PSY_COMMON_PROBLEM_CODE = "psy_common_problem_code";//code

	public static final String PSY_COMMON_PROBLEM_PAGEVIEW = "psy_common_problem_pageview";//常见问题页面流转

	public static final String PSY_COURSE_STRUCTURE = "psy_course_structure";//课程体系点击

	public static final String PSY_SEARCH = "psy_search";//搜索
	public static final String PSY_SEARCH_SUC = "psy_search_suc";//搜索成功

	/*********************************课程列表页***********************************************/
	public static final String PSY_COURSE_LIST_TYPE= "psy_course_list_type";//课程类型
	public static final String PSY_COURSE_LIST_COURSE= "psy_course_list_course";//学习课程
	public static final String PSY_COURSE_LIST_JXLEARN= "psy_course_list_jxlearn";//继续学习
	public static final String PSY_COURSE_LIST_SQ= "psy_course_list_sq";//社区有新动态了
	public static final String PSY_TEACHER_SHOW= "psy_teacher_show";//教授点击
	public static final String PSY_TEACHER_SHOW_MORE= "psy_teacher_show_more";//教授列表点击
	public static final String PSY_DOWNLOAD_TYPE= "psy_download_type";//下载类型

	public static final String PSY_DOWNLOAD_ADD_LIST= "psy_download_add_list";//添加下载课程
	/**
	 * psy_my_college_start differs from the psy_my_collect_ values at the letter after colle, so
	 * it falls outside that group.
	 */
	public static final String PSY_MY_COLLEGE_START= "psy_my_college_start";//从学院开始
	public static final String PSY_MY_COLLECT_PLAY= "psy_my_collect_play";//播放收藏的课程
	public static final String PSY_MY_COLLECT_DELETE= "psy_my_collect_delete";//删除收藏的课程
	public static final String PSY_MY_DOWNLOAD_PLAY= "psy_my_download_play";//播放下载的课程
	public static final String PSY_MY_DOWNLOAD_DELETE= "psy_my_download_delete";//删除下载的课程
	public static final String PSY_CLASS_ATTEND_CLASS= "psy_class_attend_class";//我听过的课
	public static final String PSY_CLASS_WORK= "psy_class_work";//我的作业
	public static final String PSY_CLASS_DOWNLOAD= "psy_class_download";//下载的课程
	public static final String PSY_CLASS_COLLECTI= "psy_class_collect";//我的收藏
	public static final String PSY_CLASS_CREDIT= "psy_class_credit";//我的学分
	/**
	 * PSY_CREDIT_SCORE and PSY_CREATE_RANK_LIST both hold psy_credit_ values. The latter's value
	 * is psy_credit_rank_list, which does not follow the CREATE in its name.
	 */
	public static final String PSY_CREDIT_SCORE= "psy_credit_score";//学分
	public static final String PSY_CREATE_RANK_LIST= "psy_credit_rank_list";//学分排行榜


	/*********************************空间页***********************************************/
	public static final String PSY_STUDENT_INTO= "psy_student_into";//进入全部明星学员

	public static final String PSY_STUDENT_MORE= "psy_student_more";//明星学员 去二级页面


   /******************************************明星学员********************************/

	public static final String PSY_TEACHER_SUGGEST_PAGEVIEW= "psy_teacher_suggest_pageview";//教授推荐页面浏览
	public static final String PSY_TEACHER_SUGGEST_SHARE= "psy_teacher_suggest_share";//教授推荐分享


	/*****************************************作业列表***************************************/
	public static final String PSY_WORK_LIST_XWORK= "psy_work_list_xwork";//继续学习

	public static final String PSY_WORK_LIST_CHECK= "psy_work_list_check";//查看答案
	/*****************************************新建作业***************************************/

	public static final String PSY_XWORK_NEWS= "psy_xwork_news";//新建作业弹窗----作业新建
	/**
	 * PSY_XWORK__NEW_CHECK and PSY_XWORK_NEW_CANCEL hold psy_xwork_news_check and
	 * psy_xwork_news_cancel, both extending psy_xwork_news. psy_xwork_submit likewise prefixes
	 * psy_xwork_submit_suc and psy_xwork_submit_suc_ok.
	 */
	public static final String PSY_XWORK__NEW_CHECK= "psy_xwork_news_check";//查看我的作业
	public static final String PSY_XWORK_NEW_CANCEL= "psy_xwork_news_cancel";//取消按钮点击


	public static final String PSY_XWORK_SUBMIT= "psy_xwork_submit";//作业上传
	public static final String PSY_XWORK_SUBMIT_SUC= "psy_xwork_submit_suc";//弹窗显示
	public static final String PSY_XWORK_SUBMIT_SUC_OK= "psy_xwork_submit_suc_ok";//弹窗确定按钮点击
	public static final String PSY_XWORK_INSERT_PHOTOGRAPH= "psy_xwork_insert_photograph";//添加图片

    /*****************************************作业详情***************************************/
	public static final String PSY_WORK_DTL_WORK= "psy_work_dtl_wwork";
	public static final String PSY_WORK_DTL_COLLECT= "psy_work_dtl_collect";
	public static final String PSY_WORK_DTL_CHECK= "psy_work_dtl_check";
	public static final String PSY_WORK_DTL_COURSE= "psy_work_dtl_course";

	/*********************************掌门人***********************************************/
	public static final String ELEMENT_MASTER_VIP= "master_vip";//商家款vip 转化页专用
	public static final String ELEMENT_MASTER_TRAIN= "master_train";//商家款训练营
	public static final String ELEMENT_MASTER_PKG= "master_pkg";//商家款课包
	/**
	 * master_dtl_share is a prefix of master_dtl_share_suc. master_dtl_vip and
	 * master_dtl_zhuanti_vip in the vip-page block also share the master_dtl_ prefix of
	 * PAGE_MASTER_DTL.
	 */
	public static final String ELEMENT_MASTER_DTL_SHARE= "master_dtl_share";//商家详情分享
	public static final String ELEMENT_MASTER_DTL_SHARE_SUC= "master_dtl_share_suc";//商家详情分享成功

	/*********************************掌门人列表页***********************************************/
	public static final String VIP_RENEW= "vip_renew";//续期

	/*****************************************分享入口************************************************************************************/
	public static final String ELEMENT_SHARE_OVERPAY= "course_overpay";

	/**
	 * course_overshare has no twin, unlike course_overpay and course_overpayvip around it, and it
	 * does not start with course_overpay.
	 */
	public static final String ELEMENT_SHARE_OVERSHARE= "course_overshare";

	public static final String ELEMENT_SHARE_OVERVIP= "course_overpayvip";

	/*****************************************训练营详情************************************************************************************/
	public static final String ELEMENT_TRAIN_DTL = "trainnings_dtl";
	/**
	 * purchase_trainnings is a prefix of purchase_trainnings_jq_cancel, _copy and _ts.
	 * ELEMENT_TRAIN_JQ's value purchase_traininngs_jq does not start with it, so a prefix match on
	 * purchase_trainnings returns four values, not five.
	 */
	public static final String ELEMENT_TRAIN_PUR = "purchase_trainnings";

	public static final String ELEMENT_TRAIN_JQ = "purchase_traininngs_jq";
	public static final String ELEMENT_TRAIN_JQ_CANCEL = "purchase_trainnings_jq_cancel";
	public static final String ELEMENT_TRAIN_JQ_COPY = "purchase_trainnings_jq_copy";
	public static final String ELEMENT_TRAIN_JQ_OK = "pkg_dtl_jq_ok";
	public static final String ELEMENT_TRAIN_JQ_TS = "purchase_trainnings_jq_ts";

	public static final String ELEMENT_TRAIN_DEL_JQ_CANCEL = "pkg_dtl_jq_cancel";
	public static final String ELEMENT_TRAIN_DEL_JQ_TS = "pkg_dtl_jq_ts";

	public static final String ELEMENT_TRAINING_DTL_TAB_INTRO = "trainning_dtl_tab_intro";
	public static final String ELEMENT_TRAINING_DTL_TAB_PLAYLIST = "trainning_dtl_tab_playlist";
	public static final String ELEMENT_TRAINING_DTL_PLAYLIST_COURSE = "trainning_dtl_playlist_course";

	public static final String ELEMENT_TRAINING_DTL_PAY = "trainning_dtl_pay";
	public static final String ELEMENT_TRAINING_DTL_JQ = "trainning_dtl_jq";
	public static final String ELEMENT_TRAINING_DTL_SHARE = "trainning_dtl_share";

	/*****************************************课包详情************************************************************************************/

	public static final String ELEMENT_TRAIN__DTL_JQ = "pkg_dtl_jq";
	/**
	 * pkg_dtl_jq above is a prefix of this value and of pkg_dtl_jq_ok, pkg_dtl_jq_cancel and
	 * pkg_dtl_jq_ts, which are declared under training-camp names, so a prefix match on it returns
	 * five values.
	 */
	public static final String ELEMENT_TRAIN__DTL_JQ_COPY = "pkg_dtl_jq_copy";

	public static final String ELEMENT_TRAIN_COURSE_WORK_PRIVATE = "course_work_private";
	public static final String ELEMENT_TRAIN_CHECK_OTHER = "pkg_dtl_check_other";
	public static final String ELEMENT_TRAIN_NOT_PUR = "pkg_dtl_not_pur";
	/*****************************************mwmd************************************************************************************/
	//tab点击
	public static final String ELEMENT_MWMD_DETAIL_SHARE = "mwmd_detail_share";
	public static final String ELEMENT_MWMD_DETAIL_STRATEGY= "mwmd_detail_strategy";
	public static final String ELEMENT_MWMD_DETAIL_REWARD= "mwmd_detail_reward";
	public static final String ELEMENT_MWMD_DETAIL_COMMENT= "mwmd_detail_comment";
	public static final String ELEMENT_MWMD_DETAIL_HUG= "mwmd_detail_hug";
	/**
	 * mwmd_detail_reward is a prefix of mwmd_detail_rewardsuc, which adds suc without an
	 * underscore.
	 */
	public static final String ELEMENT_MWMD_DETAIL_REWARDSUC= "mwmd_detail_rewardsuc";
	public static final String ELEMENT_MWMD_DETAIL_LABEL = "mwmd_detail_label";
	public static final String ELEMENT_MWMD_DETAIL_FOLLOW = "mwmd_detail_follow";
	public static final String ELEMENT_MWMD_DETAIL_ADV = "mwmd_detail_adv";


	/**
	 * mwmd_detail_del prefixes its three _ts values, and mwmd_detail_reply_del prefixes its own
	 * three. Because reply sits between detail and del, mwmd_detail_del does not prefix any reply
	 * value.
	 */
	public static final String MWMD_DETAIL_DEL = "mwmd_detail_del";
	public static final String MWMD_DETAIL_DEL_TS = "mwmd_detail_del_ts";
	public static final String MWMD_DETAIL_DEL_TS_OK = "mwmd_detail_del_ts_ok";
	public static final String MWMD_DETAIL_DEL_TS_CANCEL = "mwmd_detail_del_ts_cancel";

	public static final String MWMD_DETAIL_REPLY_DEL = "mwmd_detail_reply_del";
	public static final String MWMD_DETAIL_REPLY_DEL_TS = "mwmd_detail_reply_del_ts";
	public static final String MWMD_DETAIL_REPLY_DEL_TS_OK = "mwmd_detail_reply_del_ts_ok";
	public static final String MWMD_DETAIL_REPLY_DEL_TS_CANCEL = "mwmd_detail_reply_del_ts_cancel";
	public static final String ELEMENT_TALK = "mwmd_talk";

	/*****************************************mwmd userinfo************************************************************************************/
	public static final String ELEMENT_MWMD_FOLLOW = "mwmd_follow";
	/**
	 * mwmd_follow and mwmd_unfollow are distinct, and neither is a prefix of the other.
	 * mwmd_detail_follow in the detail block is a third value.
	 */
	public static final String ELEMENT_MWMD_UNFOLLOW = "mwmd_unfollow";
	public static final String ELEMENT_MWMD_POSTS = "mwmd_posts";
	public static final String ELEMENT_MWMD_MYQA = "mwmd_myqa";


	/*****************************************mwmd_post************************************************************************************/
	public static final String ELEMENT_MWMD_LABEL = "mwmd_label";
	public static final String ELEMENT_MWMD_INFORM = "mwmd_inform";
	public static final String ELEMENT_MWMD_HUG = "mwmd_hug";
	/**
	 * mwmd_post is a string prefix of mwmd_posts from the userinfo block, so a prefix match on the
	 * shorter value returns both.
	 */
	public static final String ELEMENT_MWMD_POST = "mwmd_post";
	public static final String ELEMENT_MWMD_ZIXUN= "mwmd_zixun";


	/**
	 * mwmd_myqa_del prefixes the three mwmd_myqa_del_ts values, and mwmd_myqa itself, held by
	 * ELEMENT_MWMD_MYQA, is a prefix of all four.
	 */
	public static final String MWMD_MYQA_DEL = "mwmd_myqa_del";//自己tab删除
	public static final String MWMD_MYQA_DEL_TS = "mwmd_myqa_del_ts";//删除弹窗
	public static final String MWMD_MYQA_DEL_TS_OK = "mwmd_myqa_del_ts_ok";//删除弹窗
	public static final String MWMD_MYQA_DEL_TS_CANCEL = "mwmd_myqa_del_ts_cancel";//删除弹窗


	/*****************************************核心密码************************************************************************************/

	public static final String HG_FRIEND_HELPGIRL = "hg_friend_helpgirl";//获取钥匙
	public static final String HG_FRIEND_WX = "hg_friend_wx";//复制微信
	public static final String HG_FRIEND_COINEXPLAIN= "hg_friend_coinexplain";//金币说明
	/**
	 * HG_FRIEND_CATRGORY holds hg_friend_category and HG_FRIEND_HELP_COIN holds
	 * hg_friend_helpcoin, so these names do not match their values letter for letter.
	 */
	public static final String HG_FRIEND_CATRGORY= "hg_friend_category";//分类
	public static final String HG_FRIEND_HELP_COIN= "hg_friend_helpcoin";//好友求助
	public static final String HG_FRIEND_MDM= "hg_friend_mdm";//卖点埋点
	public static final String ELEMENT_QIDIONGADV_JUMP= "qidongadv_jump";//启动广告跳过
	public static final String ELEMENT_QIDIONGADV_GO = "qidongadv_go";//启动广告进入
	/**
	 * login_wx, login_jump and login_mob start with the login page value, as do
	 * login_pri_agreement and login_ser_agreement declared with the phone-login values.
	 */
	public static final String ELEMENT_LOGIN_WX = "login_wx";//微信登录
	public static final String ELEMENT_LOGIN_JUMP = "login_jump";//跳过登录
	public static final String ELEMENT_LOGIN_MOB = "login_mob";//手机号登录

	/*****************************************vip页面**************************************/
	public static final String ELEMENT_MASTER_DTL_VIP = "master_dtl_vip";
	/**
	 * master_dtl_vip and tags_dtl_vip end the same way, and so do their _zhuanti_vip forms, which
	 * gives one pair of vip values per page.
	 */
	public static final String ELEMENT_MASTER_DTL_ZHUANTI_VIP = "master_dtl_zhuanti_vip";
	public static final String ELEMENT_TAGS_DTL_VIP = "tags_dtl_vip";

	public static final String ELEMENT_TAGS_DTL_ZHUANTI_VIP = "tags_dtl_zhuanti_vip";

	/*****************************************打卡页**************************************/
	public static final String ELEMENT_TAGS_ACTIVITY = "tags_activity";
	public static final String ELEMENT_TAGS_BBJZMS = "tags_bbjzms";
	/**
	 * tags_dtlbanner joins dtl to banner with no underscore, so it starts with tags_dtl but not
	 * with tags_dtl_, unlike tags_dtl_tags.
	 */
	public static final String ELEMENT_TAGS_DTLBANNER = "tags_dtlbanner";
	public static final String ELEMENT_TAGS_DTL_TAGS = "tags_dtl_tags";
	public static final String ELEMENT_TAGS_LIVE = "tags_live";
	public static final String ELEMENT_TAGS_TAG = "tags_tag";

	/*****************************************课内作业详情**************************************/
	public static final String WORK_DTL = "work_dtl";
	public static final String DATE_LIST_CANCEL = "date_list_cancel";
	public static final String DATE_LIST_DATE = "date_list_date";
	public static final String DATE_LIST_OPT_PHOTOGRAPH = "date_list_opt_photograph";



	public static final String ZX_ROOM_SCREENCAP = "zx_room_screencap";//录屏
	public static final String ZX_ROOM_SCREENSHOT = "zx_room_screenshot";//截屏
	public static final String ZX_ROOM_CHECK_WORK = "zx_room_check_work";
	public static final String ZX_ROOM_CHECK_COMMENT = "zx_room_check_comment";


	//埋点详情报错传参, 详细页面事件
	public static final String PARAM_TITLE = "title";
	/**
	 * These keys name parameters, not pages or elements, and none of the ten equals any PAGE_,
	 * ELEMENT_ or EVENT_ value here. Id keys join the word to id (courseid, pkgid, masterid),
	 * while time keys use an underscore (start_time, total_time), so a key has to be spelled
	 * exactly as written.
	 */
	public static final String PARAM_COURSEID = "courseid";
	public static final String PARAM_PKGID = "pkgid";
	public static final String PARAM_MASTERID = "masterid";
	public static final String PARAM_START_TIME = "start_time";
	public static final String PARAM_END_TIME = "end_time";
	public static final String PARAM_TOTAL_TIME = "total_time";
	/**
	 * seekstart_time and seekend_time are different keys from start_time and end_time, so a value
	 * stored under one pair is not found under the other.
	 */
	public static final String PARAM_SEEKSTART_TIME = "seekstart_time";
	public static final String PARAM_SEEKEND_TIME = "seekend_time";
	public static final String PARAM_SEARCHITEM = "searchitem";

	//消息推送
	public static final String ELEMENT_PUSH_CANCEL= "push_cancel";
	/**
	 * push is held by both PAGE_PUSH and ELEMENT_PUSH, and it is the prefix of push_cancel and
	 * push_dtl.
	 */
	public static final String ELEMENT_PUSH = "push";
	public static final String ELEMENT_PUSH_DTL= "push_dtl";

	//消息详情
	public static final String ELEMENT_MSGDTL_ADDWX = "msgdtl_addwx";
	/**
	 * msgdtl_comment prefixes msgdtl_comment_record, and msgdtl_praise prefixes
	 * msgdtl_praise_record. None of the msgdtl_ values starts with msg_dtl, the message-detail
	 * page value.
	 */
	public static final String ELEMENT_MSGDTL_COMMENT = "msgdtl_comment";
	public static final String ELEMENT_MSGDTL_COMMENT_RECORD = "msgdtl_comment_record";
	public static final String ELEMENT_MSGDTL_FEED = "msgdtl_feed";
	public static final String ELEMENT_MSGDTL_NOTICE = "msgdtl_notice";
	public static final String ELEMENT_MSGDTL_PRAISE = "msgdtl_praise";
	public static final String ELEMENT_MSGDTL_PRAISE_RECORD = "msgdtl_praise_record";
	public static final String ELEMENT_MSGDTL_TABNOTICE = "msgdtl_tabnotice";

	/**
	 * msg_red_pkg is a prefix of msg_red_pkg_receive and msg_red_pkg_suc. USEMSG_RED_PKG_SUC_USE
	 * holds usemsg_red_pkg_suc_use, which starts with usemsg and so falls outside that prefix.
	 */
	public static final String MSG_RED_PKG = "msg_red_pkg";//消息页红包
	public static final String MSG_SP_WELFARE = "msg_sp_welfare";//领取特殊福利
	public static final String MSG_RED_PKG_RECEIVE = "msg_red_pkg_receive";//领取红包
	public static final String MSG_RED_PKG_SUC = "msg_red_pkg_suc";//成功关闭按钮
	public static final String MSG_SP_WELFARE_RECEIVER = "msg_sp_welfare_receive";//领取特权、按钮
	public static final String MSG_SP_WELFARE_SUC = "msg_sp_welfate_suc";//领取特权按钮成功
	/**
	 * msg_tag_suc is a prefix of msg_tag_suc_share.
	 */
	public static final String MSG_TAG_SUC = "msg_tag_suc";
	public static final String MSG_TAG_SUC_SHARE = "msg_tag_suc_share";

	public static final String USEMSG_RED_PKG_SUC_USE = "usemsg_red_pkg_suc_use";
	public static final String MSG_SP_WELFARE_SUC_GO = "msg_sp_welfate_suc_go";
	/**
	 * msg_vip_welfare is a prefix of msg_vip_welfare_share. In the same way, vip_welfare in the
	 * VIP block prefixes vip_welfare_share_gm, but no msg_ value starts with vip_.
	 */
	public static final String MSG_VIP_WELFARE_SHARE = "msg_vip_welfare_share";
	public static final String MSG_VIP_WELFARE = "msg_vip_welfare";

}
