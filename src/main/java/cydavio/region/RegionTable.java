/*
 * Turns an index into one provincial region's display name and its list of GridLocation places, in
 * traditional script, simplified script or English. Both static tables are indexed by the same
 * region number held by the instance. The name getters read a column of REGION_NAMES directly. The
 * location getters pick a column number and share buildLocations, which slices each PLACES entry
 * into its code and one of its three names. No state changes after construction, so calls may come
 * in any order.
 */
package cydavio.region;

/**
 * One of China's 32 provincial-level regions with its capital first and its main cities. Each
 * place is a code string in GridLocation's format (four base-62 characters: latitude degrees,
 * minutes, longitude degrees - 73, minutes) followed by its name in traditional script,
 * simplified script and English, separated by "|", so the three lists share length and order.
 */
public class RegionTable
{
	/**
	 * One row per region, columns 0 traditional, 1 simplified and 2 English. Row i must describe
	 * the same region as PLACES row i, because both tables are read with the single region index;
	 * reordering one table without the other would pair names with another region's places.
	 */
	private static String[][] REGION_NAMES = {
		{"北京", "北京", "Beijing"},
		{"天津", "天津", "Tianjin"},
		{"河北", "河北", "Hebei"},
		{"山西", "山西", "Shanxi"},
		{"內蒙古", "内蒙古", "Inner Mongolia"},
		{"遼寧", "辽宁", "Liaoning"},
		{"吉林", "吉林", "Jilin"},
		{"黑龍江", "黑龙江", "Heilongjiang"},
		{"上海", "上海", "Shanghai"},
		{"江蘇", "江苏", "Jiangsu"},
		{"浙江", "浙江", "Zhejiang"},
		{"安徽", "安徽", "Anhui"},
		{"福建", "福建", "Fujian"},
		{"江西", "江西", "Jiangxi"},
		{"山東", "山东", "Shandong"},
		{"河南", "河南", "Henan"},
		{"湖北", "湖北", "Hubei"},
		{"湖南", "湖南", "Hunan"},
		{"廣東", "广东", "Guangdong"},
		{"廣西", "广西", "Guangxi"},
		{"海南", "海南", "Hainan"},
		{"重慶", "重庆", "Chongqing"},
		{"四川", "四川", "Sichuan"},
		{"貴州", "贵州", "Guizhou"},
		{"雲南", "云南", "Yunnan"},
		{"西藏", "西藏", "Tibet"},
		{"陝西", "陕西", "Shaanxi"},
		{"甘肅", "甘肃", "Gansu"},
		{"青海", "青海", "Qinghai"},
		{"寧夏", "宁夏", "Ningxia"},
		{"新疆", "新疆", "Xinjiang"},
		{"臺灣", "台湾", "Taiwan"}
	};

	/**
	 * Row i lists the places of REGION_NAMES row i. Rows differ in length, e.g. Ningxia has 5
	 * entries and Guangdong 21, so the arrays returned by the location getters vary in size.
	 * buildLocations takes every entry to hold exactly four code characters and then three names
	 * with two "|" separators and no other "|". An entry breaking that rule gives a wrong name or
	 * an ArrayIndexOutOfBoundsException when its column is split out.
	 */
	private static String[][] PLACES = {
		// Beijing
		{"dshO北京|北京|Beijing", "eSgw延慶|延庆|Yanqing", "eNho密雲|密云|Miyun", "e8i7平谷|平谷|Pinggu",
		 "eJhc懷柔|怀柔|Huairou", "eDhE昌平|昌平|Changping", "dthe通州|通州|Tongzhou", "dih8房山|房山|Fangshan"},
		// Tianjin
		{"d8iC天津|天津|Tianjin", "d1id塘沽|塘沽|Tanggu", "e3iO薊州|蓟州|Jizhou", "dhiJ寶坻|宝坻|Baodi",
		 "dNi2武清|武清|Wuqing", "cvhw靜海|静海|Jinghai", "dKio寧河|宁河|Ninghe"},
		// Hebei
		{"c2fV石家莊|石家庄|Shijiazhuang", "dcjB唐山|唐山|Tangshan", "duka秦皇島|秦皇岛|Qinhuangdao",
		 "abfT邯鄲|邯郸|Handan", "b4fU邢台|邢台|Xingtai", "cqgS保定|保定|Baoding", "ekfr張家口|张家口|Zhangjiakou",
		 "eviw承德|承德|Chengde", "cIho滄州|沧州|Cangzhou", "dVhf廊坊|廊坊|Langfang", "bige衡水|衡水|Hengshui"},
		// Shanxi
		{"bqdX太原|太原|Taiyuan", "e5eI大同|大同|Datong", "bqeZ陽泉|阳泉|Yangquan", "aCe7長治|长治|Changzhi",
		 "ZTdp晉城|晋城|Jincheng", "dKdQ朔州|朔州|Shuozhou", "bfdj晉中|晋中|Jinzhong", "Z2c1運城|运城|Yuncheng",
		 "cPdi忻州|忻州|Xinzhou", "a5cV臨汾|临汾|Linfen", "bVc8呂梁|吕梁|Lvliang"},
		// Inner Mongolia
		{"eocj呼和浩特|呼和浩特|Hohhot", "eeao包頭|包头|Baotou", "deXl烏海|乌海|Wuhai", "gGjr赤峰|赤峰|Chifeng",
		 "hbnE通遼|通辽|Tongliao", "dbal鄂爾多斯|鄂尔多斯|Ordos", "nDkk海拉爾|海拉尔|Hailar",
		 "eiYN巴彥淖爾|巴彦淖尔|Bayannur", "f0e8烏蘭察布|乌兰察布|Ulanqab", "huh5錫林浩特|锡林浩特|Xilinhot"},
		// Liaoning
		{"fmoQ瀋陽|沈阳|Shenyang", "ctmb大連|大连|Dalian", "f7nx鞍山|鞍山|Anshan", "frow撫順|抚顺|Fushun",
		 "fHok本溪|本溪|Benxi", "e8pN丹東|丹东|Dandong", "f6m8錦州|锦州|Jinzhou", "eenE營口|营口|Yingkou",
		 "g1me阜新|阜新|Fuxin", "fGoE遼陽|辽阳|Liaoyang", "f7n4盤錦|盘锦|Panjin", "gHoo鐵嶺|铁岭|Tieling",
		 "fYlR朝陽|朝阳|Chaoyang", "ehlo葫蘆島|葫芦岛|Huludao"},
		// Jilin
		{"hnqJ長春|长春|Changchun", "horX吉林|吉林|Jilin", "hApL四平|四平|Siping", "grq8遼源|辽源|Liaoyuan",
		 "fiqu通化|通化|Tonghua", "furP白山|白山|Baishan", "j8po松原|松原|Songyuan", "jbno白城|白城|Baicheng",
		 "gsuV延吉|延吉|Yanji"},
		// Heilongjiang
		{"jmrW哈爾濱|哈尔滨|Harbin", "lLot齊齊哈爾|齐齐哈尔|Qiqihar", "jIvw雞西|鸡西|Jixi", "lLvI鶴崗|鹤岗|Hegang",
		 "kdwA雙鴨山|双鸭山|Shuangyashan", "kZq6大慶|大庆|Daqing", "lits伊春|伊春|Yichun", "kmvJ佳木斯|佳木斯|Jiamusi",
		 "jkw0七台河|七台河|Qitaihe", "iXuc牡丹江|牡丹江|Mudanjiang", "oFsW黑河|黑河|Heihe", "kcrw綏化|绥化|Suihua"},
		// Shanghai
		{"VEmS上海|上海|Shanghai", "VDmW浦東|浦东|Pudong", "VNmF嘉定|嘉定|Jiading", "V2mE松江|松江|Songjiang",
		 "V9m7青浦|青浦|Qingpu", "UtmS奉賢|奉贤|Fengxian", "UimK金山|金山|Jinshan", "VbmO崇明|崇明|Chongming"},
		// Jiangsu
		{"W4jm南京|南京|Nanjing", "VTlJ無錫|无锡|Wuxi", "YGiB徐州|徐州|Xuzhou", "Vnkw常州|常州|Changzhou",
		 "VIlZ蘇州|苏州|Suzhou", "Vxlr南通|南通|Nantong", "YakD連雲港|连云港|Lianyungang", "Xbk1淮安|淮安|Huaian",
		 "XLlA鹽城|盐城|Yancheng", "WNkP揚州|扬州|Yangzhou", "WBkR鎮江|镇江|Zhenjiang", "WSkt泰州|泰州|Taizhou",
		 "XwjH宿遷|宿迁|Suqian"},
		// Zhejiang
		{"UGlA杭州|杭州|Hangzhou", "TqmX寧波|宁波|Ningbo", "S0lg溫州|温州|Wenzhou", "Ujlk嘉興|嘉兴|Jiaxing",
		 "Url5湖州|湖州|Huzhou", "U0lZ紹興|绍兴|Shaoxing", "T5kd金華|金华|Jinhua", "Sujq衢州|衢州|Quzhou",
		 "U0nD舟山|舟山|Zhoushan", "SemP台州|台州|Taizhou", "SRkt麗水|丽水|Lishui"},
		// Anhui
		{"VniE合肥|合肥|Hefei", "VKjN蕪湖|芜湖|Wuhu", "WtiN蚌埠|蚌埠|Bengbu", "Wci0淮南|淮南|Huainan",
		 "VejV馬鞍山|马鞍山|Maanshan", "Xwhm淮北|淮北|Huaibei", "Uuin銅陵|铜陵|Tongling", "UWi4安慶|安庆|Anqing",
		 "ThjK黃山|黄山|Huangshan", "WIjJ滁州|滁州|Chuzhou", "Wrgn阜陽|阜阳|Fuyang", "Xdhw宿州|宿州|Suzhou",
		 "VihV六安|六安|Luan", "Xogl亳州|亳州|Bozhou", "UeiT池州|池州|Chizhou", "Uujk宣城|宣城|Xuancheng"},
		// Fujian
		{"Q4kI福州|福州|Fuzhou", "OTj5廈門|厦门|Xiamen", "PRk1莆田|莆田|Putian", "QGic三明|三明|Sanming",
		 "Oqjf泉州|泉州|Quanzhou", "OVid漳州|漳州|Zhangzhou", "QcjB南平|南平|Nanping", "P5i1龍巖|龙岩|Longyan",
		 "QekW寧德|宁德|Ningde"},
		// Jiangxi
		{"Sfgq南昌|南昌|Nanchang", "TGiB景德鎮|景德镇|Jingdezhen", "Rbep萍鄉|萍乡|Pingxiang",
		 "Thh0九江|九江|Jiujiang", "Rnft新餘|新余|Xinyu", "SGi4鷹潭|鹰潭|Yingtan", "Pofu贛州|赣州|Ganzhou",
		 "R7fx吉安|吉安|Jian", "RnfP宜春|宜春|Yichun", "RvhM撫州|抚州|Fuzhou", "SRiu上饒|上饶|Shangrao"},
		// Shandong
		{"adi7濟南|济南|Jinan", "a4lN青島|青岛|Qingdao", "anj3淄博|淄博|Zibo", "YniJ棗莊|枣庄|Zaozhuang",
		 "bQje東營|东营|Dongying", "bSmR煙台|烟台|Yantai", "ahkA濰坊|潍坊|Weifang", "ZPhZ濟寧|济宁|Jining",
		 "aCi5泰安|泰安|Taian", "bVn7威海|威海|Weihai", "ZPkW日照|日照|Rizhao", "Z6jM臨沂|临沂|Linyi",
		 "bQhM德州|德州|Dezhou", "aSgx聊城|聊城|Liaocheng", "bNiw濱州|滨州|Binzhou", "ZEgT菏澤|菏泽|Heze"},
		// Henan
		{"Yjec鄭州|郑州|Zhengzhou", "YmfJ開封|开封|Kaifeng", "YbdR洛陽|洛阳|Luoyang",
		 "XkeB平頂山|平顶山|Pingdingshan", "a6fN安陽|安阳|Anyang", "ZjfI鶴壁|鹤壁|Hebi", "ZIeu新鄉|新乡|Xinxiang",
		 "ZDeE焦作|焦作|Jiaozuo", "Zkg2濮陽|濮阳|Puyang", "Y2ep許昌|许昌|Xuchang", "XZf1漯河|漯河|Luohe",
		 "YkcC三門峽|三门峡|Sanmenxia", "X0dW南陽|南阳|Nanyang", "YPge商丘|商丘|Shangqiu", "W9f5信陽|信阳|Xinyang",
		 "Xcfg周口|周口|Zhoukou", "X1f1駐馬店|驻马店|Zhumadian"},
		// Hubei
		{"UZfJ武漢|武汉|Wuhan", "UCg2黃石|黄石|Huangshi", "Wcbm十堰|十堰|Shiyan", "UfcH宜昌|宜昌|Yichang",
		 "W1d7襄陽|襄阳|Xiangyang", "UNfr鄂州|鄂州|Ezhou", "V2dC荊門|荆门|Jingmen", "Utet孝感|孝感|Xiaogan",
		 "UKdE荊州|荆州|Jingzhou", "URfq黃岡|黄冈|Huanggang", "TofJ咸寧|咸宁|Xianning", "VfeN隨州|随州|Suizhou",
		 "UGaT恩施|恩施|Enshi"},
		// Hunan
		{"SEdu長沙|长沙|Changsha", "Roe8株洲|株洲|Zhuzhou", "Rodu湘潭|湘潭|Xiangtan", "QrdY衡陽|衡阳|Hengyang",
		 "REcS邵陽|邵阳|Shaoyang", "TMe8岳陽|岳阳|Yueyang", "T2cg常德|常德|Changde", "T7bT張家界|张家界|Zhangjiajie",
		 "SXdM益陽|益阳|Yiyang", "Pke1郴州|郴州|Chenzhou", "QPcb永州|永州|Yongzhou", "RXb0懷化|怀化|Huaihua",
		 "Rgd0婁底|娄底|Loudi", "SJai吉首|吉首|Jishou"},
		// Guangdong
		{"N8eG廣州|广州|Guangzhou", "MWf4深圳|深圳|Shenzhen", "MGeZ珠海|珠海|Zhuhai", "NLhf汕頭|汕头|Shantou",
		 "N1e7佛山|佛山|Foshan", "Onea韶關|韶关|Shaoguan", "LGbM湛江|湛江|Zhanjiang", "N3dS肇慶|肇庆|Zhaoqing",
		 "MZe5江門|江门|Jiangmen", "Lebt茂名|茂名|Maoming", "N7fP惠州|惠州|Huizhou", "OHh7梅州|梅州|Meizhou",
		 "MlgN汕尾|汕尾|Shanwei", "Nifg河源|河源|Heyuan", "Lqcx陽江|阳江|Yangjiang", "Nfe4清遠|清远|Qingyuan",
		 "N1ej東莞|东莞|Dongguan", "MVeN中山|中山|Zhongshan", "Nehb潮州|潮州|Chaozhou", "NXhM揭陽|揭阳|Jieyang",
		 "Mtd2雲浮|云浮|Yunfu"},
		// Guangxi
		{"MnZM南寧|南宁|Nanning", "OKaP柳州|柳州|Liuzhou", "PGbH桂林|桂林|Guilin", "NTcH梧州|梧州|Wuzhou",
		 "LTa7北海|北海|Beihai", "LfZL防城港|防城港|Fangchenggang", "LxZd欽州|钦州|Qinzhou", "N7aa貴港|贵港|Guigang",
		 "MdbB玉林|玉林|Yulin", "NsXb百色|百色|Baise", "OOcY賀州|贺州|Hezhou", "OfZ5河池|河池|Hechi",
		 "NjaD來賓|来宾|Laibin", "MNYM崇左|崇左|Chongzuo"},
		// Hainan
		{"K2bC海口|海口|Haikou", "IFaV三亞|三亚|Sanya", "JVaZ儋州|儋州|Danzhou", "JGbS瓊海|琼海|Qionghai",
		 "JWbm文昌|文昌|Wenchang", "ImbN萬寧|万宁|Wanning", "IlaV五指山|五指山|Wuzhishan", "J6Zd東方|东方|Dongfang"},
		// Chongqing
		{"TYXX重慶|重庆|Chongqing", "UnZP萬州|万州|Wanzhou", "TgYN涪陵|涪陵|Fuling", "TWZk黔江|黔江|Qianjiang",
		 "TMWu永川|永川|Yongchuan", "TwXH合川|合川|Hechuan", "THXG江津|江津|Jiangjin", "V1aS奉節|奉节|Fengjie"},
		// Sichuan
		{"UeV4成都|成都|Chengdu", "TKVl自貢|自贡|Zigong", "QZSh攀枝花|攀枝花|Panzhihua", "SqWQ瀘州|泸州|Luzhou",
		 "V8VO德陽|德阳|Deyang", "VSVf綿陽|绵阳|Mianyang", "WQWo廣元|广元|Guangyuan", "UWWZ遂寧|遂宁|Suining",
		 "TZW4內江|内江|Neijiang", "TXUk樂山|乐山|Leshan", "UoX7南充|南充|Nanchong", "U5Up眉山|眉山|Meishan",
		 "SkVc宜賓|宜宾|Yibin", "USXc廣安|广安|Guangan", "VDYS達州|达州|Dazhou", "TxU1雅安|雅安|Yaan",
		 "VqXj巴中|巴中|Bazhong", "U8Vc資陽|资阳|Ziyang", "VsTD馬爾康|马尔康|Barkam", "U3Sw康定|康定|Kangding",
		 "RrTG西昌|西昌|Xichang"},
		// Guizhou
		{"QdXc貴陽|贵阳|Guiyang", "QZVo六盤水|六盘水|Liupanshui", "RiXu遵義|遵义|Zunyi", "QFWv安順|安顺|Anshun",
		 "RIWH畢節|毕节|Bijie", "RhaB銅仁|铜仁|Tongren", "QYYx凱里|凯里|Kaili", "QGYV都勻|都匀|Duyun",
		 "P5Vs興義|兴义|Xingyi"},
		// Yunnan
		{"P2Th昆明|昆明|Kunming", "PTUm曲靖|曲靖|Qujing", "OLTW玉溪|玉溪|Yuxi", "P7QA保山|保山|Baoshan",
		 "RKUh昭通|昭通|Zhaotong", "QqRE麗江|丽江|Lijiang", "MlRw普洱|普洱|Puer", "NrR5臨滄|临沧|Lincang",
		 "P2SX楚雄|楚雄|Chuxiong", "NOUN蒙自|蒙自|Mengzi", "NMVE文山|文山|Wenshan", "M1Rm景洪|景洪|Jinghong",
		 "PbRG大理|大理|Dali", "OQPZ芒市|芒市|Mangshi", "RoQh香格里拉|香格里拉|Shangri-La"},
		// Tibet
		{"TdI8拉薩|拉萨|Lhasa", "TGFr日喀則|日喀则|Shigatse", "V8OA昌都|昌都|Chamdo", "TdLM林芝|林芝|Nyingchi",
		 "TEIk澤當|泽当|Tsetang", "VTJ3那曲|那曲|Nagqu", "WU76獅泉河|狮泉河|Shiquanhe"},
		// Shaanxi
		{"YKZu西安|西安|Xian", "YsZv銅川|铜川|Tongchuan", "YMYE寶雞|宝鸡|Baoji", "YKZh咸陽|咸阳|Xianyang",
		 "YUaV渭南|渭南|Weinan", "aZaT延安|延安|Yanan", "X4Y1漢中|汉中|Hanzhong", "cHai榆林|榆林|Yulin",
		 "Wfa2安康|安康|Ankang", "Xqau商洛|商洛|Shangluo"},
		// Gansu
		{"a4Uo蘭州|兰州|Lanzhou", "dkPH嘉峪關|嘉峪关|Jiayuguan", "cVTB金昌|金昌|Jinchang", "aWV8白銀|白银|Baiyin",
		 "YZWh天水|天水|Tianshui", "buTc武威|武威|Wuwei", "cuRR張掖|张掖|Zhangye", "ZWXe平涼|平凉|Pingliang",
		 "diPT酒泉|酒泉|Jiuquan", "ZhYc慶陽|庆阳|Qingyang", "ZZVc定西|定西|Dingxi", "XOVt隴南|陇南|Longnan",
		 "ZaUD臨夏|临夏|Linxia", "Z0Tt合作|合作|Hezuo"},
		// Qinghai
		{"abSl西寧|西宁|Xining", "aUT6海東|海东|Haidong", "aOLs格爾木|格尔木|Golmud", "bMOM德令哈|德令哈|Delingha",
		 "X0O1玉樹|玉树|Yushu", "aHRb共和|共和|Gonghe", "ZVT1同仁|同仁|Tongren", "YTRE瑪沁|玛沁|Maqen"},
		// Ningxia
		{"cTXE銀川|银川|Yinchuan", "d1XN石嘴山|石嘴山|Shizuishan", "bxXC吳忠|吴忠|Wuzhong", "a1XE固原|固原|Guyuan",
		 "bVWB中衛|中卫|Zhongwei"},
		// Xinjiang
		{"hoEb烏魯木齊|乌鲁木齐|Urumqi", "jZBr克拉瑪依|克拉玛依|Karamay", "gvGB吐魯番|吐鲁番|Turpan", "gnKV哈密|哈密|Hami",
		 "i1EJ昌吉|昌吉|Changji", "is94博樂|博乐|Bole", "fiD9庫爾勒|库尔勒|Korla", "fA7G阿克蘇|阿克苏|Aksu",
		 "dh3A阿圖什|阿图什|Artux", "dS2x喀什|喀什|Kashgar", "b76t和田|和田|Hotan", "ht8J伊寧|伊宁|Yining",
		 "kj9x塔城|塔城|Tacheng", "loF8阿勒泰|阿勒泰|Altay", "iJD2石河子|石河子|Shihezi"},
		// Taiwan
		{"P2mY臺北|台北|Taipei", "P1mS新北|新北|New Taipei", "P8mi基隆|基隆|Keelung", "OxmI桃園|桃园|Taoyuan",
		 "Omlw新竹|新竹|Hsinchu", "OYln苗栗|苗栗|Miaoli", "O9le臺中|台中|Taichung", "O5lW彰化|彰化|Changhua",
		 "Ntlf南投|南投|Nantou", "NhlW雲林|云林|Yunlin", "NTlR嘉義|嘉义|Chiayi", "MxlD臺南|台南|Tainan",
		 "MclI高雄|高雄|Kaohsiung", "MelT屏東|屏东|Pingtung", "Ojmj宜蘭|宜兰|Yilan", "Nxma花蓮|花莲|Hualien",
		 "Mkm8臺東|台东|Taitung", "NYkZ澎湖|澎湖|Penghu"}
	};

	/**
	 * Row index into both tables. The constructor does not check it, so a value outside the
	 * tables' rows fails only when a getter first indexes an array.
	 */
	private int region;

	public RegionTable(int region)
	{
		this.region = region;
	}

	public String getName()
	{
		// Always the traditional-script column, whatever the language; the other two getters fall
		// back to this.
		return REGION_NAMES[region][0];
	}

	public String getNameForScript(boolean simplified)
	{
		// false selects column 0 (traditional) and true column 1 (simplified); English is reached
		// only through getNameForLanguage.
		return REGION_NAMES[region][simplified ? 1 : 0];
	}

	public String getNameForLanguage(String language)
	{
		// Only the exact string "en" selects English. Any other code, such as "zh" or "EN", gives
		// the traditional name, and a null language throws a NullPointerException from equals.
		return language.equals("en") ? REGION_NAMES[region][2] : getName();
	}

	public GridLocation[] getLocations()
	{
		// Builds with form 0, so each location carries its traditional-script name.
		return buildLocations(0);
	}

	public GridLocation[] getLocationsByScript(boolean simplified)
	{
		// Uses the same true/false-to-column mapping as getNameForScript, so a region's name and
		// its places share a script.
		return buildLocations(simplified ? 1 : 0);
	}

	public GridLocation[] getLocationsForLanguage(String language)
	{
		// Applies the same "en" test as getNameForLanguage, so the region name and its place names
		// switch language together.
		return buildLocations(language.equals("en") ? 2 : 0);
	}

	// form 0 is traditional script, 1 simplified script, 2 English
	private GridLocation[] buildLocations(int form)
	{
		// The row is read with the same unchecked region index as the name getters.
		String[] places = PLACES[region];
		// A fresh array and fresh GridLocation objects are built on every call, so a caller may
		// change the result without touching the table or other callers.
		GridLocation[] locations = new GridLocation[places.length];
		for (int i = 0; i < places.length; ++i)
		{
			// Drops the four-character code, then splits on an escaped "|". An unescaped "|" is an
			// empty regex alternation that matches everywhere and would split the names into
			// single characters. For "dshO北京|北京|Beijing" this yields ["北京", "北京", "Beijing"].
			String[] names = places[i].substring(4).split("\\|");
			// The string given to GridLocation is the untouched four-character code directly
			// followed by the chosen name, with no separator. For the entry above with form 2 that
			// is "dshOBeijing".
			locations[i] = new GridLocation(places[i].substring(0, 4) + names[form]);
		}
		// The result keeps PLACES order, so index 0 is the region's first listed place.
		return locations;
	}
}
