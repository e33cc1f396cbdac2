/*
 * Lets the user pick a place from two linked wheels and shows its longitude and latitude in two
 * editable fields. onCreate chooses the mode from the device language. Chinese-language devices
 * get a 32-region wheel with per-region locations taken from RegionTable. Every other language
 * gets the static country and city tables below, in one of four language variants. Both setup
 * methods reload the coordinates from the DwellingFungShuiPreferences store, swap the active pair
 * of scroll listeners and restore a saved wheel position, and the coordinate fields are filled
 * only after setup has run. Saving, cancelling, the mode button and field edits are handled by
 * listener objects that receive this activity.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import cydavio.myWheel.ArrayWheelAdapter;
import cydavio.myWheel.WheelScrollListener;
import cydavio.myWheel.WheelView;
import cydavio.region.GridLocation;
import cydavio.region.RegionTable;

import java.util.Locale;

/**
 * Holds the wheel state shared with its listener classes. The listeners get the activity itself,
 * so fields such as nationIndex, cityWheel and the coordinate fields are package-visible rather
 * than private. The static tables below are indexed by the same country position, so their rows
 * must stay aligned with each other.
 */
public class actCities extends Activity {

	/**
	 * Country labels for the fallback branch of setupLocalWheels, reached by any language that is
	 * not en or ja and whose tag is not zh-CN. Position i here must name the same country as
	 * position i of countryNamesEn, because the saved coordin_Nprov value is used as a plain index
	 * into whichever array the locale selects.
	 */
	static String[] countryNamesZhTw = {"\u5c3c\u65e5\u5229\u4e9e", "\u57c3\u53ca", "\u54c8\u85a9\u514b\u65af\u5766",
            "\u8377\u862d", "\u571f\u8033\u5176", "\u5e0c\u81d8", "\u4f0a\u62c9\u514b", "\u5370\u5c3c",
            "\u897f\u73ed\u7259", "\u9ece\u5df4\u5ae9", "\u5fb7\u570b", "\u7f8e\u570b", "\u5357\u975e", "\u4e39\u9ea5",
            "\u963f\u806f\u7337", "\u745e\u58eb", "\u8d8a\u5357", "\u5df4\u57fa\u65af\u5766", "\u525b\u679c",
            "\u65e5\u672c", "\u8461\u8404\u7259", "\u6fb3\u5927\u5229\u4e9e", "\u5370\u5ea6", "\u52a0\u62ff\u5927",
            "\u67ec\u57d4\u5be8", "\u5df4\u897f", "\u4fc4\u7f85\u65af", "\u667a\u5229", "\u65b0\u52a0\u5761",
            "\u610f\u5927\u5229", "\u65b0\u897f\u862d", "\u57c3\u585e\u4fc4\u6bd4\u4e9e",
            "\u963f\u723e\u53ca\u5229\u4e9e", "\u7d04\u65e6", "\u5b89\u9053\u723e", "\u5df4\u62c9\u572d",
            "\u963f\u585e\u62dc\u7586", "\u6cf0\u570b", "\u585e\u723e\u7dad\u4e9e", "\u5e7e\u5167\u4e9e\u6bd4\u7d39",
            "\u963f\u6839\u5ef7", "\u6558\u5229\u4e9e", "\u6771\u5e1d\u6c76", "\u611b\u723e\u862d", "\u52a0\u6c99",
            "\u82ac\u862d", "\u4ee5\u8272\u5217", "\u99ac\u4f86\u897f\u4e9e", "\u82f1\u570b", "\u83f2\u5f8b\u8cd3",
            "\u6cd5\u570b", "\u97d3\u570b", "\u8499\u53e4", "\u7dec\u7538", "\u6bd4\u5229\u6642"};
	/**
	 * Country labels chosen when localeTag() returns exactly "zh-CN". They are indexed by
	 * nationIndex like the other three country arrays, so inserting or removing an entry would
	 * shift every saved country position for devices using this tag.
	 */
	static String[] countryNamesZhCn = {"\u5c3c\u65e5\u5229\u4e9a", "\u57c3\u53ca", "\u54c8\u8428\u514b\u65af\u5766",
            "\u8377\u5170", "\u571f\u8033\u5176", "\u5e0c\u814a", "\u4f0a\u62c9\u514b",
            "\u5370\u5ea6\u5c3c\u897f\u4e9a", "\u897f\u73ed\u7259", "\u9ece\u5df4\u5ae9", "\u5fb7\u56fd",
            "\u7f8e\u56fd", "\u5357\u975e", "\u4e39\u9ea6", "\u963f\u8054\u7337", "\u745e\u58eb", "\u8d8a\u5357",
            "\u5df4\u57fa\u65af\u5766", "\u521a\u679c", "\u65e5\u672c", "\u8461\u8404\u7259",
            "\u6fb3\u5927\u5229\u4e9a", "\u5370\u5ea6", "\u52a0\u62ff\u5927", "\u67ec\u57d4\u5be8", "\u5df4\u897f",
            "\u4fc4\u7f57\u65af", "\u667a\u5229", "\u65b0\u52a0\u5761", "\u610f\u5927\u5229", "\u65b0\u897f\u5170",
            "\u57c3\u585e\u4fc4\u6bd4\u4e9a", "\u963f\u5c14\u53ca\u5229\u4e9a", "\u7ea6\u65e6", "\u5b89\u9053\u5c14",
            "\u5df4\u62c9\u572d", "\u963f\u585e\u62dc\u7586", "\u6cf0\u56fd", "\u585e\u5c14\u7ef4\u4e9a",
            "\u51e0\u5185\u4e9a\u6bd4\u7ecd", "\u963f\u6839\u5ef7", "\u53d9\u5229\u4e9a", "\u4e1c\u5e1d\u6c76",
            "\u7231\u5c14\u5170", "\u52a0\u6c99", "\u82ac\u5170", "\u4ee5\u8272\u5217", "\u9a6c\u6765\u897f\u4e9a",
            "\u82f1\u56fd", "\u83f2\u5f8b\u5bbe", "\u6cd5\u56fd", "\u97e9\u56fd", "\u8499\u53e4", "\u7f05\u7538",
            "\u6bd4\u5229\u65f6"};
	/**
	 * The reference country order for local mode. The wheel position is the index: for example
	 * nationIndex 10 is Germany, 11 is U.S., 19 is Japan and 23 is Canada, and the last entry,
	 * Belgium, sits at 54. A new country has to be added at the same position in all four country
	 * arrays, all four city tables and both coordinate tables.
	 */
	static String[] countryNamesEn = {"Nigeria", "Egypt", "Kazakhstan", "Netherlands", "Turkey", "Greece", "Iraq",
            "Indonesia", "Spain", "Lebanon", "Germany", "U.S.", "South Africa", "Denmark", "A joint initiative",
            "Switzerland", "Vietnam", "Pakistan", "Congo", "Japan", "Portugal", "Australia", "India", "Canada",
            "Cambodia", "Brazil", "Russia", "Chile", "Singapore", "Italy", "New Zealand", "Ethiopia", "Algeria",
            "Jordan", "Andorra", "Paraguay", "Azerbaijan", "Thailand", "Serbia", "Guinea-Bissau", "Argentina", "Syria",
            "East Timor", "Ireland", "Gaza", "Finland", "Israel", "Malaysia", "United Kingdom", "Philippines", "French",
            "South Korea", "Mongolia", "Myanmar", "Belgium"};
	/**
	 * Country labels used when the default language is ja. Several entries are left in English and
	 * the rest use non-Latin text. Only the order matters to the code, since the wheel shows
	 * whatever string sits at each position.
	 */
	static String[] countryNamesJa = {"Nigeria", "Egypt", "Kazakhstan", "Netherlands", "Turkey", "Greece", "Iraq",
            "Indonesia", "Spain", "Lebanon", "Germany", "\u30a2\u30e1\u30ea\u30ab\u5408\u8846\u56fd", "South Africa",
            "Denmark", "A joint initiative", "Switzerland", "Vietnam", "Pakistan", "Congo", "\u65e5\u672c", "Portugal",
            "Australia", "India", "\u30ab\u30ca\u30c0", "Cambodia",
            "\u30d6\u30e9\u30b8\u30eb\u9023\u90a6\u5171\u548c\u56fd", "\u30ed\u30b7\u30a2\u9023\u90a6", "Chile",
            "Singapore", "Italy", "New Zealand", "Ethiopia", "Algeria", "Jordan", "Andorra", "Paraguay", "Azerbaijan",
            "Thailand", "Serbia", "Guinea-Bissau", "Argentina", "Syria", "East Timor", "Ireland", "Gaza", "Finland",
            "\u30a4\u30b9\u30e9\u30a8\u30eb\u56fd", "Malaysia", "United Kingdom", "Philippines", "French",
            "South Korea", "Mongolia", "Myanmar", "Belgium"};

	/**
	 * City lists for the fallback locale, one row per country in countryNamesEn order.
	 * setupLocalWheels hands row nationIndex straight to the city wheel, and coordin_Nciti
	 * is a position inside that row. Row lengths range from a single city to a long list for
	 * Japan, so a saved city position only makes sense together with the country it was saved
	 * with. Items wrapped in dashes are group headers, but they are ordinary entries here: they
	 * take a position and shift every later index.
	 */
	static String cityNamesZhTw[][] = {{"\u963f\u5e03\u8d3e"}, {"\u4e9e\u529b\u5c71\u5927", "\u958b\u7f85"},
            {"\u963f\u62c9\u6728\u5716"}, {"\u963f\u59c6\u65af\u7279\u4e39"},
            {"\u5b89\u5361\u62c9", "\u4f0a\u65af\u5766\u5821"}, {"\u96c5\u5178"}, {"\u5df4\u683c\u9054"},
            {"\u5df4\u5398\u5df4\u677f", "\u96c5\u52a0\u9054"}, {"\u5df4\u85a9\u9686\u62ff", "\u99ac\u5fb7\u91cc"},
            {"\u8c9d\u9b6f\u7279"}, {"\u67cf\u6797", "\u6cd5\u862d\u514b\u798f", "\u6f22\u5821"},
            {"\u7d10\u7d04\u5e02", "\u6d1b\u6749\u78ef", "\u829d\u52a0\u54e5", "\u5019\u58eb\u9813",
            "\u9cf3\u51f0\u57ce", "\u8cbb\u57ce", "\u8056\u5b89\u6771\u5c3c\u5967", "\u8056\u5730\u7259\u54e5",
            "\u9054\u62c9\u65af", "\u8056\u8377\u897f", "\u5e95\u7279\u5f8b", "\u5091\u514b\u905c\u7dad\u723e",
            "\u5370\u7b2c\u5b89\u7d0d\u6ce2\u5229\u65af", "\u4e09\u85e9\u5e02", "\u54e5\u502b\u5e03",
            "\u5967\u65af\u6c40", "\u5b5f\u83f2\u65af", "\u798f\u548c\u5e02", "\u5df4\u723e\u7684\u6469",
            "\u590f\u6d1b\u7279", "\u5384\u723e\u5df4\u7d22", "\u5bc6\u723e\u6c83\u57fa", "\u6ce2\u58eb\u9813",
            "\u897f\u96c5\u5716", "\u83ef\u76db\u9813", "\u4e39\u4f5b", "\u8def\u6613\u7dad\u723e",
            "\u62c9\u65af\u7dad\u52a0\u65af", "\u7d0d\u58eb\u7dad", "\u5967\u514b\u62c9\u8377\u99ac\u57ce",
            "\u6ce2\u7279\u862d", "\u5716\u68ee", "\u963f\u5e03\u594e\u57fa", "\u4e9e\u7279\u862d\u5927",
            "\u9577\u7058", "\u5f17\u96f7\u65af\u8afe", "\u85a9\u514b\u62c9\u9580\u6258", "\u6885\u85a9",
            "\u582a\u85a9\u65af\u57ce", "\u514b\u91cc\u592b\u862d", "\u7dad\u73cd\u5c3c\u4e9e\u6bd4\u5947",
            "\u5967\u99ac\u54c8", "\u9081\u963f\u5bc6", "\u5c4b\u5d19", "\u5716\u723e\u85a9", "\u6a80\u9999\u5c71",
            "\u660e\u5c3c\u4e9e\u6ce2\u5229\u65af", "\u79d1\u7f85\u62c9\u591a\u6cc9", "\u963f\u9748\u9813",
            "\u5a01\u5947\u6258"}, {"\u958b\u666e\u6566"}, {"\u54e5\u672c\u54c8\u6839"}, {"\u675c\u62dc"},
            {"\u65e5\u5185\u74e6"}, {"\u6cb3\u5185"}, {"\u4f0a\u65af\u862d\u5821"}, {"\u91d1\u6c99\u85a9"},
            {"--\u5317\u6d77\u9053--", "\u672d\u5e4c\u5e02", "\u51fd\u9928\u5e02", "\u5c0f\u6a3d\u5e02",
            "\u65ed\u5ddd\u5e02", "\u5ba4\u862d\u5e02", "\u91e7\u8def\u5e02", "\u5e36\u5ee3\u5e02",
            "\u5317\u898b\u5e02", "\u5915\u5f35\u5e02", "\u5ca9\u898b\u6fa4\u5e02", "\u7db2\u8d70\u5e02",
            "\u7559\u840c\u5e02", "\u82eb\u5c0f\u7267\u5e02", "\u7a1a\u5167\u5e02", "--\u9752\u68ee\u7e23--",
            "\u5f18\u524d\u5e02", "\u9752\u68ee\u5e02", "\u516b\u6236\u5e02", "\u9ed1\u77f3\u5e02",
            "\u4e94\u6240\u5ddd\u539f", "\u5341\u548c\u7530\u5e02", "\u4e09\u6fa4\u5e02", "\u9678\u5967\u5e02",
            "\u6d25\u8f15\u5e02", "\u5e73\u5ddd\u5e02", "--\u5ca9\u624b\u7e23--", "\u76db\u5ca1\u5e02",
            "\u91dc\u77f3\u5e02", "\u5bab\u53e4\u5e02", "\u4e00\u95dc\u5e02", "\u5927\u8239\u6e21\u5e02",
            "\u82b1\u5377\u5e02", "\u5317\u4e0a\u5e02", "\u4e45\u6148\u5e02", "\u9060\u91ce\u5e02",
            "\u9678\u524d\u9ad8\u7530\u5e02", "\u4e8c\u6236\u5e02", "\u516b\u5e61\u5e73\u5e02", "\u5967\u5dde\u5e02",
            "--\u5bae\u57ce\u7e23--", "\u4ed9\u53f0\u5e02", "\u77f3\u5377\u5e02", "\u9e7d\u7ac8\u5e02",
            "\u5927\u5d0e\u5e02", "--\u79cb\u7530\u7e23--", "\u79cb\u7530\u5e02", "\u80fd\u4ee3\u5e02",
            "\u6a2a\u624b\u5e02", "\u5927\u9928\u5e02", "--\u5c71\u5f62\u7e23--", "\u5c71\u5f62\u5e02",
            "\u7c73\u6fa4\u5e02", "\u9db4\u5ca1\u5e02", "\u9152\u7530\u5e02", "\u65b0\u838a\u5340",
            "--\u798f\u5cf6\u7e23--", "\u798f\u5cf6\u5e02", "\u90e1\u5c71\u5e02", "\u767d\u6cb3\u5e02",
            "--\u8328\u57ce\u7e23--", "\u6c34\u6236\u5e02", "\u65e5\u7acb\u5e02", "\u571f\u6d66\u5e02",
            "\u53e4\u6cb3\u5e02", "--\u6803\u6728\u7e23--", "\u5b87\u90fd\u5bab\u5e02", "\u8db3\u5229\u5e02",
            "\u6803\u6728\u5e02", "\u4f50\u91ce\u5e02", "\u9e7f\u6cbc\u5e02", "--\u7fa4\u99ac\u7e23--",
            "\u524d\u6a4b\u5e02", "\u9ad8\u5d0e\u5e02", "\u6850\u751f\u5e02", "\u4f0a\u52e2\u5d0e\u5e02",
            "\u592a\u7530\u5e02", "--\u57fc\u7389\u7e23--", "\u5ddd\u8d8a\u5e02", "\u718a\u8c37\u5e02",
            "\u5ddd\u53e3\u5e02", "\u884c\u7530\u5e02", "\u79e9\u7236\u5e02", "\u6240\u6fa4\u5e02",
            "--\u5343\u8449\u7e23--", "\u5343\u8449\u5e02", "\u929a\u5b50\u5e02", "\u5e02\u5ddd\u5e02",
            "\u8239\u6a4b\u5e02", "\u9928\u5c71\u5e02", "\u6728\u66f4\u6d25\u5e02", "\u677e\u6236\u5e02",
            "\u91ce\u7530\u5e02", "--\u6771\u4eac\u90fd--", "\u516b\u738b\u5b50\u5e02", "\u7acb\u5ddd\u5e02",
            "\u6b66\u85cf\u91ce\u5e02", "\u4e09\u9df9\u5e02", "--\u795e\u5948\u5ddd\u7e23--", "\u6a6b\u6ff1\u5e02",
            "\u6a6b\u9808\u8cc0\u5e02", "\u5ddd\u5d0e\u5e02", "\u5e73\u585a\u5e02", "\u938c\u5009\u5e02",
            "\u85e4\u6fa4\u5e02", "\u5c0f\u7530\u539f\u5e02", "\u8305\u5d0e\u5e02", "--\u65b0\u6f5f\u7e23--",
            "\u65b0\u6f5f\u5e02", "\u9577\u5ca1\u5e02", "\u4e09\u689d\u5e02", "\u67cf\u5d0e\u5e02",
            "\u65b0\u767c\u7530\u5e02", "--\u5bcc\u5c71\u7e23--", "\u5bcc\u5c71\u5e02", "\u9ad8\u5ca1\u5e02",
            "--\u77f3\u5ddd\u7e23--", "\u91d1\u6fa4\u5e02", "\u4e03\u5c3e\u5e02", "\u5c0f\u677e\u5e02",
            "--\u798f\u4e95\u7e23--", "\u798f\u4e95\u5e02", "\u6566\u8cc0\u5e02", "--\u5c71\u68a8\u7e23--",
            "\u7532\u5e9c\u5e02", "\u4e2d\u592e\u5e02", "--\u9577\u91ce\u7e23--", "\u9577\u91ce\u5e02",
            "\u677e\u672c\u5e02", "\u4e0a\u7530\u5e02", "\u5ca1\u8c37\u5e02", "\u98ef\u7530\u5e02",
            "\u8acf\u8a2a\u5e02", "--\u5c90\u961c\u7e23--", "\u5c90\u961c\u5e02", "\u5927\u57a3\u5e02",
            "\u9ad8\u5c71\u5e02", "\u591a\u6cbb\u898b\u5e02", "\u95dc\u5e02", "--\u975c\u5ca1\u7e23--",
            "\u975c\u5ca1\u5e02", "\u6ff1\u677e\u5e02", "\u6cbc\u6d25\u5e02", "\u71b1\u6d77\u5e02",
            "\u4e09\u5cf6\u5e02", "\u5bcc\u58eb\u5bab\u5e02", "\u4f0a\u6771\u5e02", "\u5cf6\u7530\u5e02",
            "\u78d0\u7530\u5e02", "--\u611b\u77e5\u7e23--", "\u540d\u53e4\u5c4b\u5e02", "\u8c50\u6a4b\u5e02",
            "\u5ca1\u5d0e\u5e02", "\u4e00\u5bab\u5e02", "\u7028\u6236\u5e02", "\u534a\u7530\u5e02",
            "\u6625\u65e5\u4e95\u5e02", "\u8c50\u5ddd\u5e02", "\u6d25\u5cf6\u5e02", "\u78a7\u5357\u5e02",
            "\u5208\u8c37\u5e02", "--\u4e09\u91cd\u7e23--", "\u6d25\u5e02", "\u56db\u65e5\u5e02\u5e02",
            "\u677e\u962a\u5e02", "\u6851\u540d\u5e02", "\u9234\u9e7f\u5e02", "--\u6ecb\u8cc0\u7e23--",
            "\u5927\u6d25\u5e02", "\u5f65\u6839\u5e02", "\u9577\u6ff1\u5e02", "--\u4eac\u90fd\u5e9c--",
            "\u4eac\u90fd\u5e02", "\u798f\u77e5\u5c71\u5e02", "\u821e\u9db4\u5e02", "\u7dbe\u90e8\u5e02",
            "--\u5927\u962a\u5e9c--", "\u5927\u962a\u5e02", "\u583a\u5e02", "\u5cb8\u548c\u7530\u5e02",
            "\u8c50\u4e2d\u5e02", "\u6c60\u7530\u5e02", "\u5439\u7530\u5e02", "\u6cc9\u5927\u6d25\u5e02",
            "\u9ad8\u69fb\u5e02", "\u8c9d\u585a\u5e02", "\u5b88\u53e3\u5e02", "\u679a\u65b9\u5e02",
            "\u8328\u6728\u5e02", "\u516b\u5c3e\u5e02", "\u6cc9\u4f50\u91ce\u5e02", "\u5bcc\u7530\u6797\u5e02",
            "--\u5175\u5eab\u7e23--", "\u795e\u6236\u5e02", "\u59ec\u8def\u5e02", "\u5c3c\u5d0e\u5e02",
            "\u660e\u77f3\u5e02", "\u897f\u5bab\u5e02", "\u6d32\u672c\u5e02", "\u8606\u5c4b\u5e02",
            "\u4f0a\u4e39\u5e02", "\u76f8\u751f\u5e02", "\u8c50\u5ca1\u5e02", "\u52a0\u53e4\u5ddd\u5e02",
            "--\u5948\u826f\u7e23--", "\u5948\u826f\u5e02", "\u5927\u548c\u9ad8\u7530\u5e02",
            "--\u548c\u6b4c\u5c71\u7e23--", "\u548c\u6b4c\u5c71\u5e02", "\u65b0\u5bab\u5e02", "\u6d77\u5357\u5e02",
            "\u7530\u908a\u5e02", "--\u9ce5\u53d6\u7e23--", "\u9ce5\u53d6\u5e02", "\u7c73\u5b50\u5e02",
            "--\u5cf6\u6839\u7e23--", "\u677e\u6c5f\u5e02", "\u6ff1\u7530\u5e02", "\u51fa\u96f2\u5e02",
            "--\u5ca1\u5c71\u7e23--", "\u5ca1\u5c71\u5e02", "\u5009\u6577\u5e02", "\u6d25\u5c71\u5e02",
            "\u7389\u91ce\u5e02", "--\u5ee3\u5cf6\u7e23--", "\u5ee3\u5cf6\u5e02", "\u5c3e\u9053\u5e02", "\u5433\u5e02",
            "\u798f\u5c71\u5e02", "\u4e09\u539f\u5e02", "--\u5c71\u53e3\u7e23--", "\u4e0b\u95dc\u5e02",
            "\u5b87\u90e8\u5e02", "\u5c71\u53e3\u5e02", "\u8429\u5e02", "\u9632\u5e9c\u5e02", "\u4e0b\u677e\u5e02",
            "\u5ca9\u570b\u5e02", "\u5149\u5e02", "--\u5fb7\u5cf6\u7e23--", "\u5fb7\u5cf6\u5e02", "\u9cf4\u9580\u5e02",
            "--\u9999\u5ddd\u7e23--", "\u9ad8\u677e\u5e02", "\u4e38\u9f9c\u5e02", "\u5742\u51fa\u5e02",
            "--\u611b\u5a9b\u7e23--", "\u677e\u5c71\u5e02", "\u4eca\u6cbb\u5e02", "\u5b87\u548c\u5cf6\u5e02",
            "\u516b\u5e61\u6ff1\u5e02", "\u65b0\u5c45\u6ff1\u5e02", "\u897f\u689d\u5e02", "--\u9ad8\u77e5\u7e23--",
            "\u9ad8\u77e5\u5e02", "--\u798f\u5ca1\u7e23--", "\u798f\u5ca1\u5e02", "\u4e45\u7559\u7c73\u5e02",
            "\u5927\u725f\u7530\u5e02", "\u76f4\u65b9\u5e02", "\u98ef\u585a\u5e02", "\u7530\u5ddd\u5e02",
            "--\u4f50\u8cc0\u7e23--", "\u4f50\u8cc0\u5e02", "\u5510\u6d25\u5e02", "--\u9577\u5d0e\u7e23--",
            "\u9577\u5d0e\u5e02", "\u4f50\u4e16\u4fdd\u5e02", "\u5cf6\u539f\u5e02", "\u8aeb\u65e9\u5e02",
            "\u5927\u6751\u5e02", "--\u718a\u672c\u7e23--", "\u718a\u672c\u5e02", "\u516b\u4ee3\u5e02",
            "\u4eba\u5409\u5e02", "\u8352\u5c3e\u5e02", "\u6c34\u4fc1\u5e02", "--\u5927\u5206\u7e23--",
            "\u5927\u5206\u5e02", "\u5225\u5e9c\u5e02", "\u4e2d\u6d25\u5e02", "\u65e5\u7530\u5e02",
            "\u4f50\u4f2f\u5e02", "\u81fc\u6775\u5e02", "--\u5bae\u5d0e\u7e23--", "\u5bab\u5d0e\u5e02",
            "\u90fd\u57ce\u5e02", "\u5ef6\u5ca1\u5e02", "\u65e5\u5357\u5e02", "\u5c0f\u6797\u5e02",
            "--\u9e7f\u5152\u5cf6\u7e23--", "\u9e7f\u5152\u5cf6\u5e02", "\u9e7f\u5c4b\u5e02", "\u540d\u7028\u5e02",
            "\u6795\u5d0e\u5e02", "--\u6c96\u7e69\u7e23--", "\u90a3\u9738\u5e02", "\u77f3\u57a3\u5e02"},
            {"\u91cc\u65af\u672c"}, {"\u58a8\u723e\u672c", "\u574e\u57f9\u62c9", "\u6089\u5c3c"},
            {"\u65b0\u5fb7\u91cc"},
            {"\u6eab\u54e5\u83ef", "\u7d20\u91cc\u5e02", "\u672c\u90a3\u6bd4", "\u5217\u6cbb\u6587\u5e02",
            "\u4e9e\u535a\u65af\u798f", "\u9ad8\u8cb4\u6797\u5e02", "\u5361\u723e\u52a0\u91cc",
            "\u57c3\u5fb7\u8499\u9813", "\u7d05\u9e7f\u5e02", "\u6953\u6eaa", "\u57c3\u65af\u7279\u842c",
            "\u7a46\u65af\u55ac", "\u5e03\u862d\u767b", "\u591a\u82ac", "\u6eab\u838e", "\u591a\u502b\u591a",
            "\u6e25\u592a\u83ef", "\u5c3c\u4e9e\u52a0\u62c9", "\u5927\u745f\u6bd4\u5229", "\u7f8e\u5fb7\u862d\u93ae",
            "\u96f7\u7063", "\u6eff\u5730\u53ef", "\u9b41\u5317\u514b\u5e02", "\u52a0\u8482\u8afe",
            "\u820d\u5e03\u9b6f\u514b", "\u85a9\u683c\u5948", "\u4e09\u6cb3\u5e02", "\u8056\u7d04\u7ff0\u5e02",
            "\u8499\u514b\u9813", "\u67e5\u6d1b\u9813", "\u54c8\u5229\u6cd5\u514b\u65af", "\u5e03\u96f7\u9813\u89d2",
            "\u8056\u7d04\u7ff0\u65af", "\u7518\u5fb7", "\u79d1\u7d0d\u5e03\u9b6f\u514b", "\u767d\u99ac\u5e02",
            "\u9053\u68ee\u5e02", "\u820a\u514b\u7f85", "\u8f9b\u666e\u68ee\u5821", "\u9ec3\u5200\u93ae",
            "\u56e0\u7d10\u7dad\u514b", "\u85a9\u514b\u65af\u6e2f", "\u963f\u52d2\u7279", "\u8c9d\u514b\u6e56",
            "\u528d\u6a4b\u7063", "\u5c24\u91cc\u5361", "\u4f0a\u9b41\u7279", "\u5eab\u683c\u9b6f\u514b\u5716\u514b",
            "\u862d\u91d1\u56e0\u840a\u7279"}, {"\u91d1\u908a"},
            {"\u8056\u4fdd\u7f85", "\u91cc\u7d04\u71b1\u5167\u76e7", "\u85a9\u723e\u74e6\u591a",
            "\u798f\u5854\u840a\u85a9", "\u7f8e\u666f\u5e02", "\u5df4\u897f\u5229\u4e9e", "\u5eab\u91cc\u8482\u5df4",
            "\u99ac\u7459\u65af", "\u52d2\u897f\u83f2", "\u963f\u96f7\u683c\u91cc\u6e2f", "\u8c9d\u502b",
            "\u74dc\u9b6f\u67f3\u65af", "\u6208\u4e9e\u5c3c\u4e9e", "\u574e\u76ae\u7d0d\u65af",
            "\u8056\u8def\u6613\u65af", "\u8056\u8ca2\u85a9\u6d1b", "\u99ac\u585e\u7d04",
            "\u5361\u5e0c\u4e9e\u65af\u516c\u7235\u57ce", "\u65b0\u4f0a\u74dc\u8607", "\u7279\u96f7\u897f\u7d0d"},
            {"\u83ab\u65af\u79d1", "\u8056\u5f7c\u5f97\u5821", "\u65b0\u897f\u4f2f\u5229\u4e9e",
            "\u8449\u5361\u6377\u7433\u5821", "\u4e0b\u8afe\u592b\u54e5\u7f85\u5fb7", "\u85a9\u99ac\u62c9",
            "\u9102\u6728\u65af\u514b", "\u5580\u5c71", "\u8eca\u88e1\u96c5\u8cd3\u65af\u514b",
            "\u9813\u6cb3\u7554\u7f85\u65af\u6258\u592b", "\u70cf\u6cd5", "\u4f0f\u723e\u52a0\u683c\u52d2",
            "\u5f7c\u723e\u59c6", "\u514b\u62c9\u65af\u8afe\u4e9e\u723e\u65af\u514b", "\u6c83\u7f85\u6d85\u65e5",
            "\u85a9\u62c9\u6258\u592b", "\u514b\u62c9\u65af\u8afe\u9054\u723e", "\u9676\u91cc\u4e9e\u8482",
            "\u4f0a\u71b1\u592b\u65af\u514b", "\u70cf\u91cc\u63da\u8afe\u592b\u65af\u514b", "\u5df4\u723e\u7459\u723e",
            "\u6d77\u53c3\u5d34", "\u96c5\u7f85\u65af\u62c9\u592b\u723e", "\u4f0a\u723e\u5eab\u8328\u514b",
            "\u79cb\u660e", "\u99ac\u54c8\u5947\u5361\u62c9", "\u4f2f\u529b", "\u65b0\u5eab\u8332\u6d85\u8328\u514b",
            "\u5967\u502b\u5821", "\u514b\u9ea5\u7f85\u6c83"}, {"\u8056\u5730\u7259\u54e5"}, {"\u65b0\u52a0\u5761"},
            {"\u90fd\u9748", "\u7f85\u99ac"}, {"\u5a01\u9748\u9813", "\u5967\u514b\u862d"},
            {"\u963f\u8fea\u65af\u963f\u8c9d\u5df4"}, {"\u963f\u723e\u53ca\u723e"}, {"\u5b89\u66fc"},
            {"\u5b89\u9053\u723e"}, {"\u4e9e\u677e\u68ee"}, {"\u5df4\u5eab"}, {"\u66fc\u8c37"},
            {"\u8c9d\u723e\u683c\u840a\u5fb7"}, {"\u6bd4\u7d39"}, {"\u5e03\u5b9c\u8afe\u65af\u827e\u5229\u65af"},
            {"\u5927\u99ac\u58eb\u9769"}, {"\u5e1d\u529b"}, {"\u90fd\u67cf\u6797"}, {"\u52a0\u6c99"},
            {"\u8d6b\u723e\u8f9b\u57fa"},
            {"\u8036\u8def\u6492\u51b7", "\u7279\u62c9\u7dad\u592b", "\u6d77\u6cd5", "\u62ff\u6492\u52d2",
            "\u963f\u5361", "\u99ac\u85a9\u9054", "\u8c9d\u7279\u8b1d\u5b89", "\u6b7b\u6d77"}, {"\u5409\u9686\u5761"},
            {"\u502b\u6566"}, {"\u99ac\u5c3c\u62c9"}, {"\u5df4\u9ece"}, {"\u9996\u723e"}, {"\u70cf\u862d\u5df4\u6258"},
            {"\u4ef0\u5149"},
            {"\u5e03\u9b6f\u585e\u723e", "\u5b89\u7279\u885b\u666e", "\u6839\u7279", "\u6c99\u52d2\u7f85\u74e6",
            "\u5217\u65e5", "\u5e03\u9c81\u65e5"}};
	/**
	 * City lists used under the zh-CN tag in local mode. The row order is the same as
	 * countryNamesEn, and dash-wrapped group headers take positions just as in cityNamesZhTw.
	 */
	static String cityNamesZhCn[][] = {{"\u963f\u5e03\u8d3e"}, {"\u4e9a\u529b\u5c71\u5927", "\u5f00\u7f57"},
            {"\u963f\u62c9\u6728\u56fe"}, {"\u963f\u59c6\u65af\u7279\u4e39"},
            {"\u5b89\u5361\u62c9", "\u4f0a\u65af\u5766\u5e03\u5c14"}, {"\u96c5\u5178"}, {"\u5df4\u683c\u7b54"},
            {"\u5df4\u5398\u5df4\u677f", "\u96c5\u52a0\u8fbe"}, {"\u5df4\u585e\u7f57\u90a3", "\u9a6c\u5fb7\u91cc"},
            {"\u8d1d\u9b6f\u7279"}, {"\u67cf\u6797", "\u6cd5\u5170\u514b\u798f", "\u6c49\u5821"},
            {"\u7ebd\u7ea6\u5e02", "\u6d1b\u6749\u77f6", "\u829d\u52a0\u54e5", "\u4f11\u58eb\u987f",
            "\u83f2\u5c3c\u514b\u65af", "\u8d39\u57ce", "\u5723\u5b89\u4e1c\u5c3c\u5965", "\u5723\u8fed\u6208",
            "\u8fbe\u62c9\u65af", "\u5723\u4f55\u585e", "\u5e95\u7279\u5f8b", "\u6770\u514b\u900a\u7ef4\u5c14",
            "\u5370\u7b2c\u5b89\u7eb3\u6ce2\u5229\u65af", "\u65e7\u91d1\u5c71", "\u54e5\u4f26\u5e03",
            "\u5965\u65af\u6c40", "\u5b5f\u83f2\u65af", "\u6c83\u601d\u5821", "\u5df4\u5c14\u7684\u6469",
            "\u590f\u6d1b\u7279", "\u827e\u5c14\u5e15\u7d22", "\u5bc6\u5c14\u6c83\u57fa", "\u6ce2\u58eb\u987f",
            "\u897f\u96c5\u56fe", "\u534e\u76db\u987f", "\u4e39\u4f5b", "\u8def\u6613\u7ef4\u5c14",
            "\u62c9\u65af\u7ef4\u52a0\u65af", "\u7eb3\u8bb8\u7ef4\u5c14", "\u4fc4\u514b\u62c9\u4f55\u9a6c\u57ce",
            "\u6ce2\u7279\u5170", "\u56fe\u68ee", "\u963f\u5c14\u4f2f\u514b\u57fa", "\u4e9a\u7279\u5170\u5927",
            "\u957f\u5824\u5e02", "\u5f17\u96f7\u65af\u8bfa", "\u8428\u514b\u62c9\u95e8\u6258", "\u6885\u8428",
            "\u582a\u8428\u65af\u57ce", "\u514b\u91cc\u592b\u5170", "\u5f17\u5409\u5c3c\u4e9a\u6d77\u6ee9",
            "\u5965\u9a6c\u54c8", "\u8fc8\u963f\u5bc6", "\u5965\u514b\u5170", "\u5854\u5c14\u8428",
            "\u706b\u5974\u9c81\u9c81", "\u660e\u5c3c\u963f\u6ce2\u5229\u65af",
            "\u79d1\u7f57\u62c9\u591a\u65af\u666e\u6797\u65af", "\u963f\u7075\u987f", "\u5a01\u5947\u6258"},
            {"\u5f00\u666e\u6566"}, {"\u54e5\u672c\u54c8\u6839"}, {"\u8fea\u62dc"}, {"\u65e5\u5185\u74e6"},
            {"\u6cb3\u5185"}, {"\u4f0a\u65af\u5170\u5821"}, {"\u91d1\u6c99\u8428"},
            {"--\u5317\u6d77\u9053--", "\u672d\u5e4c\u5e02", "\u51fd\u9986\u5e02", "\u5c0f\u6a3d\u5e02",
            "\u65ed\u5ddd\u5e02", "\u5ba4\u5170\u5e02", "\u948f\u8def\u5e02", "\u5e26\u5e7f\u5e02",
            "\u5317\u89c1\u5e02", "\u5915\u5f20\u5e02", "\u5ca9\u89c1\u6cfd\u5e02", "\u7f51\u8d70\u5e02",
            "\u7559\u840c\u5e02", "\u82eb\u5c0f\u7267\u5e02", "\u7a1a\u5185\u5e02", "--\u9752\u68ee\u53bf--",
            "\u5f18\u524d\u5e02", "\u9752\u68ee\u5e02", "\u516b\u6237\u5e02", "\u9ed1\u77f3\u5e02",
            "\u4e94\u6240\u5ddd\u539f", "\u5341\u548c\u7530\u5e02", "\u4e09\u6cfd\u5e02", "\u9646\u5965\u5e02",
            "\u6d25\u8f7b\u5e02", "\u5e73\u5ddd\u5e02", "--\u5ca9\u624b\u53bf--", "\u76db\u5188\u5e02",
            "\u91dc\u77f3\u5e02", "\u5bab\u53e4\u5e02", "\u4e00\u5173\u5e02", "\u5927\u8239\u6e21\u5e02",
            "\u82b1\u5377\u5e02", "\u5317\u4e0a\u5e02", "\u4e45\u6148\u5e02", "\u8fdc\u91ce\u5e02",
            "\u9646\u524d\u9ad8\u7530\u5e02", "\u4e8c\u6237\u5e02", "\u516b\u5e61\u5e73\u5e02", "\u5965\u5dde\u5e02",
            "--\u5bab\u57ce\u53bf--", "\u4ed9\u53f0\u5e02", "\u77f3\u5377\u5e02", "\u76d0\u7076\u5e02",
            "\u5927\u5d0e\u5e02", "--\u79cb\u7530\u53bf--", "\u79cb\u7530\u5e02", "\u80fd\u4ee3\u5e02",
            "\u6a2a\u624b\u5e02", "\u5927\u9986\u5e02", "--\u5c71\u5f62\u53bf--", "\u5c71\u5f62\u5e02",
            "\u7c73\u6cfd\u5e02", "\u9e64\u5188\u5e02", "\u9152\u7530\u5e02", "\u65b0\u5e84\u5e02",
            "--\u798f\u5c9b\u53bf--", "\u798f\u5c9b\u5e02", "\u90e1\u5c71\u5e02", "\u767d\u6cb3\u5e02",
            "--\u8328\u57ce\u53bf--", "\u6c34\u6237\u5e02", "\u65e5\u7acb\u5e02", "\u571f\u6d66\u5e02",
            "\u53e4\u6cb3\u5e02", "--\u6803\u6728\u53bf--", "\u5b87\u90fd\u5bab\u5e02", "\u8db3\u5229\u5e02",
            "\u6803\u6728\u5e02", "\u4f50\u91ce\u5e02", "\u9e7f\u6cbc\u5e02", "--\u7fa4\u9a6c\u53bf--",
            "\u524d\u6865\u5e02", "\u9ad8\u5d0e\u5e02", "\u6850\u751f\u5e02", "\u4f0a\u52bf\u5d0e\u5e02",
            "\u592a\u7530\u5e02", "--\u57fc\u7389\u53bf--", "\u5ddd\u8d8a\u5e02", "\u718a\u8c37\u5e02",
            "\u5ddd\u53e3\u5e02", "\u884c\u7530\u5e02", "\u79e9\u7236\u5e02", "\u6240\u6cfd\u5e02",
            "--\u5343\u53f6\u53bf--", "\u5343\u53f6\u5e02", "\u94eb\u5b50\u5e02", "\u5e02\u5ddd\u5e02",
            "\u8239\u6865\u5e02", "\u9986\u5c71\u5e02", "\u6728\u66f4\u6d25\u5e02", "\u677e\u6237\u5e02",
            "\u91ce\u7530\u5e02", "--\u4e1c\u4eac\u90fd--", "\u516b\u738b\u5b50\u5e02", "\u7acb\u5ddd\u5e02",
            "\u6b66\u85cf\u91ce\u5e02", "\u4e09\u9e70\u5e02", "--\u795e\u5948\u5ddd\u53bf--", "\u6a2a\u6ee8\u5e02",
            "\u6a2a\u987b\u8d3a\u5e02", "\u5ddd\u5d0e\u5e02", "\u5e73\u51a2\u5e02", "\u9570\u4ed3\u5e02",
            "\u85e4\u6cfd\u5e02", "\u5c0f\u7530\u539f\u5e02", "\u8305\u5d0e\u5e02", "--\u65b0\u6f5f\u53bf--",
            "\u65b0\u6f5f\u5e02", "\u957f\u5188\u5e02", "\u4e09\u6761\u5e02", "\u67cf\u5d0e\u5e02",
            "\u65b0\u53d1\u7530\u5e02", "--\u5bcc\u5c71\u53bf--", "\u5bcc\u5c71\u5e02", "\u9ad8\u5188\u5e02",
            "--\u77f3\u5ddd\u53bf--", "\u91d1\u6cfd\u5e02", "\u4e03\u5c3e\u5e02", "\u5c0f\u677e\u5e02",
            "--\u798f\u4e95\u53bf--", "\u798f\u4e95\u5e02", "\u6566\u8d3a\u5e02", "--\u5c71\u68a8\u53bf--",
            "\u7532\u5e9c\u5e02", "\u4e2d\u592e\u5e02", "--\u957f\u91ce\u53bf--", "\u957f\u91ce\u5e02",
            "\u677e\u672c\u5e02", "\u4e0a\u7530\u5e02", "\u5188\u8c37\u5e02", "\u996d\u7530\u5e02",
            "\u8bf9\u8bbf\u5e02", "--\u5c90\u961c\u53bf--", "\u5c90\u961c\u5e02", "\u5927\u57a3\u5e02",
            "\u9ad8\u5c71\u5e02", "\u591a\u6cbb\u89c1\u5e02", "\u5173\u5e02", "--\u9759\u5188\u53bf--",
            "\u9759\u5188\u5e02", "\u6ee8\u677e\u5e02", "\u6cbc\u6d25\u5e02", "\u70ed\u6d77\u5e02",
            "\u4e09\u5c9b\u5e02", "\u5bcc\u58eb\u5bab\u5e02", "\u4f0a\u4e1c\u5e02", "\u5c9b\u7530\u5e02",
            "\u78d0\u7530\u5e02", "--\u7231\u77e5\u53bf--", "\u540d\u53e4\u5c4b\u5e02", "\u4e30\u6865\u5e02",
            "\u5188\u5d0e\u5e02", "\u4e00\u5bab\u5e02", "\u6fd1\u6237\u5e02", "\u534a\u7530\u5e02",
            "\u6625\u65e5\u4e95\u5e02", "\u4e30\u5ddd\u5e02", "\u6d25\u5c9b\u5e02", "\u78a7\u5357\u5e02",
            "\u5208\u8c37\u5e02", "--\u4e09\u91cd\u53bf--", "\u6d25\u5e02", "\u56db\u65e5\u5e02\u5e02",
            "\u677e\u962a\u5e02", "\u6851\u540d\u5e02", "\u94c3\u9e7f\u5e02", "--\u6ecb\u8d3a\u53bf--",
            "\u5927\u6d25\u5e02", "\u5f66\u6839\u5e02", "\u957f\u6ee8\u5e02", "--\u4eac\u90fd\u5e9c--",
            "\u4eac\u90fd\u5e02", "\u798f\u77e5\u5c71\u5e02", "\u821e\u9e64\u5e02", "\u7eeb\u90e8\u5e02",
            "--\u5927\u962a\u5e9c--", "\u5927\u962a\u5e02", "\u583a\u5e02", "\u5cb8\u548c\u7530\u5e02",
            "\u4e30\u4e2d\u5e02", "\u6c60\u7530\u5e02", "\u5439\u7530\u5e02", "\u6cc9\u5927\u6d25\u5e02",
            "\u9ad8\u69fb\u5e02", "\u8d1d\u51a2\u5e02", "\u5b88\u53e3\u5e02", "\u679a\u65b9\u5e02",
            "\u8328\u6728\u5e02", "\u516b\u5c3e\u5e02", "\u6cc9\u4f50\u91ce\u5e02", "\u5bcc\u7530\u6797\u5e02",
            "--\u5175\u5e93\u53bf--", "\u795e\u6237\u5e02", "\u59ec\u8def\u5e02", "\u5c3c\u5d0e\u5e02",
            "\u660e\u77f3\u5e02", "\u897f\u5bab\u5e02", "\u6d32\u672c\u5e02", "\u82a6\u5c4b\u5e02",
            "\u4f0a\u4e39\u5e02", "\u76f8\u751f\u5e02", "\u4e30\u5188\u5e02", "\u52a0\u53e4\u5ddd\u5e02",
            "--\u5948\u826f\u53bf--", "\u5948\u826f\u5e02", "\u5927\u548c\u9ad8\u7530\u5e02",
            "--\u548c\u6b4c\u5c71\u53bf--", "\u548c\u6b4c\u5c71\u5e02", "\u65b0\u5bab\u5e02", "\u6d77\u5357\u5e02",
            "\u7530\u8fb9\u5e02", "--\u9e1f\u53d6\u53bf--", "\u9e1f\u53d6\u5e02", "\u7c73\u5b50\u5e02",
            "--\u5c9b\u6839\u53bf--", "\u677e\u6c5f\u5e02", "\u6ee8\u7530\u5e02", "\u51fa\u4e91\u5e02",
            "--\u5188\u5c71\u53bf--", "\u5188\u5c71\u5e02", "\u4ed3\u6577\u5e02", "\u6d25\u5c71\u5e02",
            "\u7389\u91ce\u5e02", "--\u5e7f\u5c9b\u53bf--", "\u5e7f\u5c9b\u5e02", "\u5c3e\u9053\u5e02", "\u5434\u5e02",
            "\u798f\u5c71\u5e02", "\u4e09\u539f\u5e02", "--\u5c71\u53e3\u53bf--", "\u4e0b\u5173\u5e02",
            "\u5b87\u90e8\u5e02", "\u5c71\u53e3\u5e02", "\u8429\u5e02", "\u9632\u5e9c\u5e02", "\u4e0b\u677e\u5e02",
            "\u5ca9\u56fd\u5e02", "\u5149\u5e02", "--\u5fb7\u5c9b\u53bf--", "\u5fb7\u5c9b\u5e02", "\u9e23\u95e8\u5e02",
            "--\u9999\u5ddd\u53bf--", "\u9ad8\u677e\u5e02", "\u4e38\u9f9f\u5e02", "\u5742\u51fa\u5e02",
            "--\u7231\u5a9b\u53bf--", "\u677e\u5c71\u5e02", "\u4eca\u6cbb\u5e02", "\u5b87\u548c\u5c9b\u5e02",
            "\u516b\u5e61\u6ee8\u5e02", "\u65b0\u5c45\u6ee8\u5e02", "\u897f\u6761\u5e02", "--\u9ad8\u77e5\u53bf--",
            "\u9ad8\u77e5\u5e02", "--\u798f\u5188\u53bf--", "\u798f\u5188\u5e02", "\u4e45\u7559\u7c73\u5e02",
            "\u5927\u725f\u7530\u5e02", "\u76f4\u65b9\u5e02", "\u996d\u51a2\u5e02", "\u7530\u5ddd\u5e02",
            "--\u4f50\u8d3a\u53bf--", "\u4f50\u8d3a\u5e02", "\u5510\u6d25\u5e02", "--\u957f\u5d0e\u53bf--",
            "\u957f\u5d0e\u5e02", "\u4f50\u4e16\u4fdd\u5e02", "\u5c9b\u539f\u5e02", "\u8c0f\u65e9\u5e02",
            "\u5927\u6751\u5e02", "--\u718a\u672c\u53bf--", "\u718a\u672c\u5e02", "\u516b\u4ee3\u5e02",
            "\u4eba\u5409\u5e02", "\u8352\u5c3e\u5e02", "\u6c34\u4fe3\u5e02", "--\u5927\u5206\u53bf--",
            "\u5927\u5206\u5e02", "\u522b\u5e9c\u5e02", "\u4e2d\u6d25\u5e02", "\u65e5\u7530\u5e02",
            "\u4f50\u4f2f\u5e02", "\u81fc\u6775\u5e02", "--\u5bab\u5d0e\u53bf--", "\u5bab\u5d0e\u5e02",
            "\u90fd\u57ce\u5e02", "\u5ef6\u5188\u5e02", "\u65e5\u5357\u5e02", "\u5c0f\u6797\u5e02",
            "--\u9e7f\u513f\u5c9b\u53bf--", "\u9e7f\u513f\u5c9b\u5e02", "\u9e7f\u5c4b\u5e02", "\u540d\u6fd1\u5e02",
            "\u6795\u5d0e\u5e02", "--\u51b2\u7ef3\u53bf--", "\u90a3\u9738\u5e02", "\u77f3\u57a3\u5e02"},
            {"\u91cc\u65af\u672c"}, {"\u58a8\u5c14\u672c", "\u582a\u57f9\u62c9", "\u6089\u5c3c"},
            {"\u65b0\u5fb7\u91cc"},
            {"\u6e29\u54e5\u534e\u5e02", "\u7d20\u91cc", "\u672c\u90a3\u6bd4", "\u5217\u6cbb\u6587",
            "\u963f\u4f2f\u8328\u798f\u5fb7", "\u9ad8\u8d35\u6797\u5e02", "\u5361\u5c14\u52a0\u91cc",
            "\u57c3\u5fb7\u8499\u987f", "\u7ea2\u9e7f\u5e02", "\u67ab\u6eaa", "\u57c3\u65af\u7279\u4e07",
            "\u7a46\u65af\u4e54", "\u5e03\u5170\u767b", "\u591a\u82ac", "\u6e29\u838e", "\u591a\u4f26\u591a",
            "\u6e25\u592a\u534e", "\u5c3c\u4e9a\u52a0\u62c9", "\u5927\u8428\u5fb7\u4f2f\u91cc",
            "\u7f8e\u5fb7\u5170\u9547", "\u6851\u5fb7\u8d1d", "\u8499\u7279\u5229\u5c14", "\u9b41\u5317\u514b\u5e02",
            "\u52a0\u8482\u8bfa", "\u820d\u5e03\u9c81\u514b", "\u8428\u683c\u5948", "\u4e09\u6cb3\u5e02",
            "\u5723\u7ea6\u7ff0\u5e02", "\u8499\u514b\u987f", "\u590f\u6d1b\u7279\u9547",
            "\u54c8\u5229\u6cd5\u514b\u65af", "\u5e03\u96f7\u987f\u89d2", "\u5723\u7ea6\u7ff0\u65af", "\u7518\u5fb7",
            "\u79d1\u7eb3\u5e03\u9c81\u514b", "\u767d\u9a6c\u5e02", "\u9053\u68ee\u5e02", "\u65e7\u514b\u7f57",
            "\u8f9b\u666e\u68ee\u5821", "\u8036\u7f57\u7eb3\u592b", "\u56e0\u7ebd\u7ef4\u514b",
            "\u8428\u514b\u65af\u6e2f", "\u963f\u52d2\u7279", "\u8d1d\u514b\u6e56", "\u5251\u6865\u6e7e",
            "\u5c24\u91cc\u5361", "\u4f0a\u9b41\u7279", "\u5e93\u683c\u9c81\u514b\u56fe\u514b",
            "\u5170\u91d1\u56e0\u83b1\u7279"}, {"\u91d1\u8fb9"},
            {"\u5723\u4fdd\u7f57", "\u91cc\u7ea6\u70ed\u5185\u5362", "\u8428\u5c14\u74e6\u591a",
            "\u798f\u5854\u96f7\u8428", "\u8d1d\u6d1b\u5965\u91cc\u85cf\u7279", "\u5df4\u897f\u5229\u4e9a",
            "\u5e93\u91cc\u5947\u5df4", "\u9a6c\u7459\u65af\u5e02", "\u7d2f\u897f\u8153",
            "\u963f\u96f7\u683c\u91cc\u6e2f", "\u8d1d\u4f26", "\u74dc\u9c81\u67f3\u65af", "\u6208\u4e9a\u5c3c\u4e9a",
            "\u574e\u76ae\u7eb3\u65af", "\u5723\u8def\u6613\u65af", "\u5723\u8d21\u8428\u6d1b", "\u9a6c\u585e\u7ea6",
            "\u5361\u5e0c\u4e9a\u65af\u516c\u7235\u57ce", "\u65b0\u4f0a\u74dc\u82cf", "\u7279\u96f7\u897f\u7eb3"},
            {"\u83ab\u65af\u79d1", "\u5723\u5f7c\u5f97\u5821", "\u65b0\u897f\u4f2f\u5229\u4e9a",
            "\u53f6\u5361\u6377\u7433\u5821", "\u4e0b\u8bfa\u592b\u54e5\u7f57\u5fb7", "\u8428\u9a6c\u62c9",
            "\u9102\u6728\u65af\u514b", "\u5580\u5c71", "\u8f66\u91cc\u96c5\u5bbe\u65af\u514b",
            "\u987f\u6cb3\u7554\u7f57\u65af\u6258\u592b", "\u4e4c\u6cd5", "\u4f0f\u5c14\u52a0\u683c\u52d2",
            "\u5f7c\u5c14\u59c6", "\u514b\u62c9\u65af\u8bfa\u4e9a\u5c14\u65af\u514b", "\u6c83\u7f57\u6d85\u65e5",
            "\u8428\u62c9\u6258\u592b", "\u514b\u62c9\u65af\u8bfa\u8fbe\u5c14", "\u9676\u91cc\u4e9a\u8482",
            "\u4f0a\u70ed\u592b\u65af\u514b", "\u4e4c\u91cc\u626c\u8bfa\u592b\u65af\u514b", "\u5df4\u5c14\u7459\u5c14",
            "\u6d77\u53c2\u5d34", "\u96c5\u7f57\u65af\u62c9\u592b\u5c14", "\u4f0a\u5c14\u5e93\u8328\u514b",
            "\u79cb\u660e", "\u9a6c\u54c8\u5947\u5361\u62c9", "\u54c8\u5df4\u7f57\u592b\u65af\u514b",
            "\u65b0\u5e93\u5179\u6d85\u8328\u514b", "\u5965\u4f26\u5821", "\u514b\u9ea6\u7f57\u6c83"},
            {"\u5723\u5730\u4e9a\u54e5"}, {"\u65b0\u52a0\u5761"}, {"\u90fd\u7075", "\u7f57\u9a6c"},
            {"\u60e0\u7075\u987f", "\u5965\u514b\u5170"}, {"\u4e9a\u7684\u65af\u4e9a\u8d1d\u5df4"},
            {"\u963f\u5c14\u53ca\u5c14"}, {"\u5b89\u66fc"}, {"\u5b89\u9053\u5c14"}, {"\u4e9a\u677e\u68ee"},
            {"\u5df4\u5e93"}, {"\u66fc\u8c37"}, {"\u8d1d\u5c14\u683c\u83b1\u5fb7"}, {"\u6bd4\u7ecd"},
            {"\u5e03\u5b9c\u8bfa\u65af\u827e\u5229\u65af"}, {"\u5927\u9a6c\u58eb\u9769"}, {"\u5e1d\u529b"},
            {"\u90fd\u67cf\u6797"}, {"\u52a0\u6c99"}, {"\u8d6b\u5c14\u8f9b\u57fa"},
            {"\u8036\u8def\u6492\u51b7", "\u7279\u62c9\u7ef4\u592b", "\u6d77\u6cd5", "\u62ff\u6492\u52d2",
            "\u963f\u5361", "\u9a6c\u8428\u8fbe", "\u8d1d\u7279\u8c22\u5b89", "\u6b7b\u6d77"}, {"\u5409\u9686\u5761"},
            {"\u4f26\u6566"}, {"\u9a6c\u5c3c\u62c9"}, {"\u5df4\u9ece"}, {"\u9996\u5c14"}, {"\u4e4c\u5170\u5df4\u6258"},
            {"\u4ef0\u5149"},
            {"\u5e03\u9c81\u585e\u5c14", "\u5b89\u7279\u536b\u666e", "\u6839\u7279", "\u6c99\u52d2\u7f57\u74e6",
            "\u5217\u65e5", "\u5e03\u9c81\u65e5"}};
	/**
	 * City lists used when the default language is en, one row per country in countryNamesEn
	 * order. For example, row 10 is {"Berlin", "Frankfurt", "Hamburg"}, so nationIndex 10 with
	 * nationCityIndex 2 selects Hamburg. Group headers in the long row 19 are wrapped in single
	 * dashes rather than the double dashes used by the other tables, and like those they occupy a
	 * position.
	 */
	static String cityNamesEn[][] = {{"Abuj"}, {"Alexandria", "Cairo"}, {"Almaty"}, {"Amsterdam"}, {"Ankara", "Istanbul"},
            {"Athens"}, {"Baghdad"}, {"Balikpapan", "Jakarta"}, {"Barcelona", "Madrid"}, {"Beirut"},
            {"Berlin", "Frankfurt", "Hamburg"},
            {"New York", "Los Angeles", "Chicago", "Houston", "Phoenix", "Philadelphia", "San Antonio", "San Diego",
            "Dallas", "San Jose", "Detroit", "Jacksonville", "Indianapolis", "San Francisco", "Columbus", "Austin",
            "Memphis", "Fort Worth", "Baltimore", "Charlotte", "El Paso", "Milwaukee", "Boston", "Seattle",
            "Washington", "Denver", "Louisville", "Las Vegas", "Nashville", "Oklahoma", "Portland", "Tucson",
            "Albuquerque", "Atlanta", "Long Beach", "Fresno", "Sacramento", "Mesa", "Kansas", "Cleveland",
            "Virginia Beach", "Omaha", "Miami", "Oaktown", "Tulsa", "Honolulu", "Minneapolis", "Colorado Springs",
            "Arlington", "Wichita"}, {"Cape Town"}, {"Copenhagen"}, {"Dubai"}, {"Geneva"}, {"Hanoi"}, {"Islamabad"},
            {"Kinshasa"},
            {"-Hokkaido-", "Sapporo", "Hakodate", "Otaru", "Asahikawa", "Muroran", "Kushiro", "Obihiro", "Kitami",
            "Y\u016bbari", "Iwamizawa", "Abashiri", "Rumoi", "Tomakomai", "Wakkanai", "-Aomoriken-", "Hirosaki",
            "Aomori", "Hachinohe", "Kuroishi", "Goshogawara", "Towada", "Misawa", "Mutsu", "Tsugaru", "Hirakawa",
            "-Iwateken-", "Morioka", "Kamaishi", "Miyako", "Ichinoseki", "Ofunato", "Hanamaki", "Kitakami", "Kuji",
            "T\u014dno", "Rikuzentakata", "Ninohe", "Hachimantai", "Osh\u016b", "-Miyagiken-", "Sendai", "Ishinomaki",
            "Shiogama", "Osaki", "-Akitaken-", "Akita", "Noshiro", "Yokote", "Odate", "-Yamagataken-", "Yamagata",
            "Yonezawa", "Tsuruoka", "Sakata", "Shinj\u014d", "-Fukushimaken-", "Fukushima", "K\u014driyama",
            "Shirakawa", "-Ibarakiken-", "Mito", "Hitachi", "Tsuchiura", "Koga", "-Tochigiken-", "Utsunomiya",
            "Ashikaga", "Tochigi", "Sano", "Kanuma", "-Gunmaken-", "Maebashi", "Takasaki", "Kiry\u016b", "Isesaki",
            "Ota", "-Saitamaken-", "Kawagoe", "Kumagaya", "Kawaguchi", "Gy\u014dda", "Chichibu", "Tokorozawa",
            "-Chibaken-", "Chiba", "Ch\u014dshi", "Ichikawa", "Funabashi", "Tateyama", "Kisarazu", "Matsudo", "Noda",
            "-Tokyo-", "Hachi\u014dji", "Tachikawa", "Musashino", "Mitaka", "-Kanagawaken-", "Yokohama", "Yokosuka",
            "Kawasaki", "Hiratsuka", "Kamakura", "Fujisawa", "Odawara", "Chigasaki", "-Niigataken-", "Niigata",
            "Nagaoka", "Sanj\u014d", "Kashiwazaki", "Shibata", "-Toyamaken-", "Toyama", "Takaoka", "-Ishikawaken-",
            "Kanazawa", "Nanao", "Komatsu", "-Fukuiken-", "Fukui", "Tsuruga", "-Yamanashiken-", "K\u014dfu",
            "Ch\u016b\u014d", "-Naganoken-", "Nagano", "Matsumoto", "Ueda", "Okaya", "Iida", "Suwa", "-Gifuken-",
            "Gifu", "Ogaki", "Takayama", "Tajimi", "Seki", "-Shizuokaken-", "Shizuoka", "Hamamatsu", "Numazu", "Atami",
            "Mishima", "Fujinomiya", "It\u014d", "Shimada", "Iwata", "-Aichiken-", "Nagoya", "Toyohashi", "Okazaki",
            "Ichinomiya", "Seto", "Handa", "Kasugai", "Toyokawa", "Tsushima", "Hekinan", "Kariya", "-Mieken-", "Tsu",
            "Yokkaichi", "Matsusaka", "Kuwana", "Suzuka", "-Shigaken-", "Otsu", "Hikone", "Nagahama", "-Kyotofu-",
            "Kyoto", "Fukuchiyama", "Maizuru", "Ayabe", "-Osakafu-", "Osaka", "Sakai", "Kishiwada", "Toyonaka", "Ikeda",
            "uita", "Izumi\u014dtsu", "Takatsuki", "Kaizuka", "Moriguchi", "Hirakata", "Ibaraki", "Yao", "Izumisano",
            "Tondabayashi", "-Hy\u014dgoken-", "Kobe", "Himeji", "Amagasaki", "Akashi", "Nishinomiya", "Sumoto",
            "Ashiya", "Itami", "Aioi", "Toyooka", "Kakogawa", "-Naraken-", "Nara", "Yamatotakada", "-Wakayamaken-",
            "Wakayama", "Shing\u016b", "Kainan", "Tanabe", "-Tottoriken-", "Tottori", "Yonago", "-Shimaneken-",
            "Matsue", "Hamada", "Izumo", "-Okayamaken-", "Okayama", "Kurashiki", "Tsuyama", "Tamano", "-Hiroshimaken-",
            "Hiroshima", "Onomichi", "Kure", "Fukuyama", "Mihara", "-Yamaguchiken-", "Shimonoseki", "Ube", "Yamaguchi",
            "Hagi", "H\u014dfu", "Kudamatsu", "Iwakuni", "Hikari", "-Tokushimaken-", "Tokushima", "Naruto",
            "-Kagawaken-", "Takamatsu", "Marugame", "Sakaide", "-Ehimeken-", "Matsuyama", "Imabari", "Uwajima",
            "Yawatahama", "Niihama", "Saij\u014d", "-K\u014dchiken-", "K\u014dchi", "-Fukuokaken-", "Fukuoka", "Kurume",
            "Omuta", "N\u014dgata", "Iizuka", "Tagawa", "-Sagaken-", "Saga", "Karatsu", "-Nagasakiken-", "Nagasaki",
            "Sasebo", "Shimabara", "Isahaya", "Omura", "-Kumamotoken-", "Kumamoto", "Yatsushiro", "Hitoyoshi", "Arao",
            "Minamata", "-Oitaken-", "Oita", "Beppu", "Nakatsu", "Hita", "Saiki", "Usuki", "-Miyazakiken-", "Miyazaki",
            "Miyakonoj\u014d", "Nobeoka", "Nichinan", "Kobayashi", "-Kagoshimaken-", "Kagoshima", "Kanoya", "Naze",
            "Makurazaki", "-Okinawaken-", "Naha", "Ishigaki"}, {"Lisbon"},
            {"Melbourne", "Canberra", "Sydney"}, {"New Delhi"},
            {"Vancouver", "Surrey", "Burnaby", "Richmond", "Abbotsford", "Coquitlam", "Calgary", "Edmonton", "Red Deer",
            "Maple Creek", "Estevan", "Moose Jaw", "Brandon", "Dauphin", "Windsor", "Toronto", "Ottawa",
            "Niagara Falls", "Greater Sudbury", "Midland", "Thunder Bay", "Montreal", "Quebec City", "Gatineau",
            "Sherbrooke", "Saguenay", "Trois-Rivi\u00e8res", "Saint John", "Moncton", "Charlottetown", "Halifax",
            "Cape Breton", "St. John's", "Gander", "Corner Brook", "Whitehorse", "Dawson", "Old Crow", "Fort Simpson",
            "Yellowknife", "Inuvik", "Sachs Harbour", "Alert", "Baker Lake", "Cambridge Bay", "Eureka", "Iqaluit",
            "Kugluktuk", "Rankin Inlet"}, {"Phnom Penh"},
            {"S\u00e3o Paulo", "Rio de Janeiro", "Salvador", "Fortaleza", "Belo Horizonte", "Bras\u00edlia", "Curitiba",
            "Manaus", "Recife", "Porto Alegre", "Bel\u00e9m", "Guarulhos", "Goi\u00e2nia", "Campinas",
            "S\u00e3o Lu\u00eds", "S\u00e3o Gon\u00e7alo", "Macei\u00f3", "Duque de Caxias", "Nova Igua\u00e7u",
            "Teresina"},
            {"Moscow", "Saint Petersburg", "Novosibirsk", "Yekaterinburg", "Nizhny Novgorod", "Samara", "Omsk", "Kazan",
            "Chelyabinsk", "Rostov-on-Don", "Ufa", "Volgograd", "Perm", "Krasnoyarsk", "Voronezh", "Saratov",
            "Krasnodar", "Tolyatti", "Izhevsk", "Ulyanovsk", "Barnaul", "Vladivostok", "Yaroslavl", "Irkutsk", "Tyumen",
            "Makhachkala", "Khabarovsk", "Novokuznetsk", "Orenburg", "Kemerovo"}, {"Santiago"}, {"Singapore"},
            {"Turin", "Rome"}, {"Wellington", "Auckland"}, {"Addis Ababa"}, {"Algiers"}, {"Amman"},
            {"Andorra La Vella"}, {"Asuncion"}, {"Baku"}, {"Bangkok"}, {"Belgrade"}, {"Bissau"}, {"Buenos Aires"},
            {"Damascus"}, {"Dili"}, {"Dublin"}, {"Gaza"}, {"Helsinki"},
            {"Jerusalem", "Tel Aviv-Yafo", "Haifa", "Nazareth", "Akko", "Masada", "Beit She'an", "Dead Sea"},
            {"Kuala Lumpur"}, {"London"}, {"Manila"}, {"Paris"}, {"Seoul"}, {"Ulaanbaatar"}, {"Yangon"},
            {"Brussels", "Antwerp", "Gent", "Charleroi", "Liege", "Bruges"}};
	/**
	 * City lists used when the default language is ja, row-aligned with countryNamesEn. Most rows
	 * repeat the English names, while the rows for the U.S., Japan, Canada, Brazil, Russia and
	 * Israel use non-Latin text. Row lengths must match the corresponding rows of the other city
	 * tables, so that a saved nationCityIndex selects the same place whatever the language.
	 */
	static String cityNamesJa[][] = {{"Abuj"}, {"Alexandria", "Cairo"}, {"Almaty"}, {"Amsterdam"}, {"Ankara", "Istanbul"},
            {"Athens"}, {"Baghdad"}, {"Balikpapan", "Jakarta"}, {"Barcelona", "Madrid"}, {"Beirut"},
            {"Berlin", "Frankfurt", "Hamburg"},
            {"\u30cb\u30e5\u30fc\u30e8\u30fc\u30af", "\u30ed\u30b5\u30f3\u30bc\u30eb\u30b9", "\u30b7\u30ab\u30b4",
            "\u30d2\u30e5\u30fc\u30b9\u30c8\u30f3", "\u30d5\u30a7\u30cb\u30c3\u30af\u30b9",
            "\u30d5\u30a3\u30e9\u30c7\u30eb\u30d5\u30a3\u30a2", "\u30b5\u30f3\u30a2\u30f3\u30c8\u30cb\u30aa",
            "\u30b5\u30f3\u30c7\u30a3\u30a8\u30b4", "\u30c0\u30e9\u30b9", "\u30b5\u30f3\u30ce\u30bc",
            "\u30c7\u30c8\u30ed\u30a4\u30c8", "\u30b8\u30e3\u30af\u30bd\u30f3\u30d3\u30eb",
            "\u30a4\u30f3\u30c7\u30a3\u30a2\u30ca\u30dd\u30ea\u30b9",
            "\u30b5\u30f3\u30d5\u30e9\u30f3\u30b7\u30b9\u30b3", "\u30b3\u30ed\u30f3\u30d0\u30b9",
            "\u30aa\u30fc\u30b9\u30c6\u30a3\u30f3", "\u30e1\u30f3\u30d5\u30a3\u30b9",
            "\u30d5\u30a9\u30fc\u30c8\u30ef\u30fc\u30b9", "\u30dc\u30eb\u30c1\u30e2\u30a2",
            "\u30b7\u30e3\u30fc\u30ed\u30c3\u30c8", "\u30a8\u30eb\u30fb\u30d1\u30bd",
            "\u30df\u30eb\u30a6\u30a9\u30fc\u30ad\u30fc", "\u30dc\u30b9\u30c8\u30f3", "\u30b7\u30a2\u30c8\u30eb",
            "\u30ef\u30b7\u30f3\u30c8\u30f3D.C.", "\u30c7\u30f3\u30d0\u30fc", "\u30eb\u30a4\u30d3\u30eb",
            "\u30e9\u30b9\u30d9\u30ac\u30b9", "\u30ca\u30c3\u30b7\u30e5\u30d3\u30eb",
            "\u30aa\u30af\u30e9\u30db\u30de\u30b7\u30c6\u30a3", "\u30dd\u30fc\u30c8\u30e9\u30f3\u30c9",
            "\u30c4\u30fc\u30bd\u30f3", "\u30a2\u30eb\u30d0\u30ab\u30fc\u30ad", "\u30a2\u30c8\u30e9\u30f3\u30bf",
            "\u30ed\u30f3\u30b0\u30d3\u30fc\u30c1", "\u30d5\u30ec\u30ba\u30ce", "\u30b5\u30af\u30e9\u30e1\u30f3\u30c8",
            "\u30e1\u30b5", "\u30ab\u30f3\u30b6\u30b9\u30b7\u30c6\u30a3", "\u30af\u30ea\u30fc\u30d6\u30e9\u30f3\u30c9",
            "\u30d0\u30fc\u30b8\u30cb\u30a2\u30d3\u30fc\u30c1", "\u30aa\u30de\u30cf", "\u30de\u30a4\u30a2\u30df",
            "\u30aa\u30fc\u30af\u30e9\u30f3\u30c9", "\u30bf\u30eb\u30b5", "\u30db\u30ce\u30eb\u30eb",
            "\u30df\u30cd\u30a2\u30dd\u30ea\u30b9", "\u30b3\u30ed\u30e9\u30c9\u30b9\u30d7\u30ea\u30f3\u30b0\u30b9",
            "\u30a2\u30fc\u30ea\u30f3\u30c8\u30f3", "\u30a6\u30a3\u30c1\u30bf"}, {"Cape Town"}, {"Copenhagen"},
            {"Dubai"}, {"Geneva"}, {"Hanoi"}, {"Islamabad"}, {"Kinshasa"},
            {"--\u5317\u6d77\u9053--", "\u672d\u5e4c\u5e02", "\u51fd\u9928\u5e02", "\u5c0f\u6a3d\u5e02",
            "\u65ed\u5ddd\u5e02", "\u5ba4\u862d\u5e02", "\u91e7\u8def\u5e02", "\u5e2f\u5e83\u5e02",
            "\u5317\u898b\u5e02", "\u5915\u5f35\u5e02", "\u5ca9\u898b\u6ca2\u5e02", "\u7db2\u8d70\u5e02",
            "\u7559\u840c\u5e02", "\u82eb\u5c0f\u7267\u5e02", "\u7a1a\u5167\u5e02", "--\u9752\u68ee\u770c--",
            "\u5f18\u524d\u5e02", "\u9752\u68ee\u5e02", "\u516b\u6238\u5e02", "\u9ed2\u77f3\u5e02",
            "\u4e94\u6240\u5ddd\u539f", "\u5341\u548c\u7530\u5e02", "\u4e09\u6ca2\u5e02", "\u3080\u3064\u5e02",
            "\u3064\u304c\u308b\u5e02", "\u5e73\u5ddd\u5e02", "--\u5ca9\u624b\u770c--", "\u76db\u5ca1\u5e02",
            "\u91dc\u77f3\u5e02", "\u5bab\u53e4\u5e02", "\u4e00\u95a2\u5e02", "\u5927\u8239\u6e21\u5e02",
            "\u82b1\u5dfb\u5e02", "\u5317\u4e0a\u5e02", "\u4e45\u6148\u5e02", "\u9060\u91ce\u5e02",
            "\u9678\u524d\u9ad8\u7530\u5e02", "\u4e8c\u6238\u5e02", "\u516b\u5e61\u5e73\u5e02", "\u5967\u5dde\u5e02",
            "--\u5bae\u57ce\u770c--", "\u4ed9\u53f0\u5e02", "\u77f3\u5dfb\u5e02", "\u5869\u7ac8\u5e02",
            "\u5927\u5d0e\u5e02", "--\u79cb\u7530\u770c--", "\u79cb\u7530\u5e02", "\u80fd\u4ee3\u5e02",
            "\u6a2a\u624b\u5e02", "\u5927\u9928\u5e02", "--\u5c71\u5f62\u770c--", "\u5c71\u5f62\u5e02",
            "\u7c73\u6ca2\u5e02", "\u9db4\u5ca1\u5e02", "\u9152\u7530\u5e02", "\u65b0\u5e84\u5e02",
            "--\u798f\u5cf6\u770c--", "\u798f\u5cf6\u5e02", "\u90e1\u5c71\u5e02", "\u767d\u6cb3\u5e02",
            "--\u8328\u57ce\u770c--", "\u6c34\u6238\u5e02", "\u65e5\u7acb\u5e02", "\u571f\u6d66\u5e02",
            "\u53e4\u6cb3\u5e02", "--\u6803\u6728\u770c--", "\u5b87\u90fd\u5bab\u5e02", "\u8db3\u5229\u5e02",
            "\u6803\u6728\u5e02", "\u4f50\u91ce\u5e02", "\u9e7f\u6cbc\u5e02", "--\u7fa4\u99ac\u770c--",
            "\u524d\u6a4b\u5e02", "\u9ad8\u5d0e\u5e02", "\u6850\u751f\u5e02", "\u4f0a\u52e2\u5d0e\u5e02",
            "\u592a\u7530\u5e02", "--\u57fc\u7389\u770c--", "\u5ddd\u8d8a\u5e02", "\u718a\u8c37\u5e02",
            "\u5ddd\u53e3\u5e02", "\u884c\u7530\u5e02", "\u79e9\u7236\u5e02", "\u6240\u6ca2\u5e02",
            "--\u5343\u8449\u770c--", "\u5343\u8449\u5e02", "\u929a\u5b50\u5e02", "\u5e02\u5ddd\u5e02",
            "\u8239\u6a4b\u5e02", "\u9928\u5c71\u5e02", "\u6728\u66f4\u6d25\u5e02", "\u677e\u6238\u5e02",
            "\u91ce\u7530\u5e02", "--\u6771\u4eac\u90fd--", "\u516b\u738b\u5b50\u5e02", "\u7acb\u5ddd\u5e02",
            "\u6b66\u8535\u91ce\u5e02", "\u4e09\u9df9\u5e02", "--\u795e\u5948\u5ddd\u770c--", "\u6a2a\u6d5c\u5e02",
            "\u6a2a\u9808\u8cc0\u5e02", "\u5ddd\u5d0e\u5e02", "\u5e73\u585a\u5e02", "\u938c\u5009\u5e02",
            "\u85e4\u6ca2\u5e02", "\u5c0f\u7530\u539f\u5e02", "\u8305\u30f6\u5d0e\u5e02", "--\u65b0\u6f5f\u770c--",
            "\u65b0\u6f5f\u5e02", "\u9577\u5ca1\u5e02", "\u4e09\u6761\u5e02", "\u67cf\u5d0e\u5e02",
            "\u65b0\u767a\u7530\u5e02", "--\u5bcc\u5c71\u770c--", "\u5bcc\u5c71\u5e02", "\u9ad8\u5ca1\u5e02",
            "--\u77f3\u5ddd\u770c--", "\u91d1\u6ca2\u5e02", "\u4e03\u5c3e\u5e02", "\u5c0f\u677e\u5e02",
            "--\u798f\u4e95\u770c--", "\u798f\u4e95\u5e02", "\u6566\u8cc0\u5e02", "--\u5c71\u68a8\u770c--",
            "\u7532\u5e9c\u5e02", "\u4e2d\u592e\u5e02", "--\u9577\u91ce\u770c--", "\u9577\u91ce\u5e02",
            "\u677e\u672c\u5e02", "\u4e0a\u7530\u5e02", "\u5ca1\u8c37\u5e02", "\u98ef\u7530\u5e02",
            "\u8acf\u8a2a\u5e02", "--\u5c90\u961c\u770c--", "\u5c90\u961c\u5e02", "\u5927\u57a3\u5e02",
            "\u9ad8\u5c71\u5e02", "\u591a\u6cbb\u898b\u5e02", "\u95a2\u5e02", "--\u9759\u5ca1\u770c--",
            "\u9759\u5ca1\u5e02", "\u6d5c\u677e\u5e02", "\u6cbc\u6d25\u5e02", "\u71b1\u6d77\u5e02",
            "\u4e09\u5cf6\u5e02", "\u5bcc\u58eb\u5bab\u5e02", "\u4f0a\u6771\u5e02", "\u5cf6\u7530\u5e02",
            "\u78d0\u7530\u5e02", "--\u611b\u77e5\u770c--", "\u540d\u53e4\u5c4b\u5e02", "\u8c4a\u6a4b\u5e02",
            "\u5ca1\u5d0e\u5e02", "\u4e00\u5bab\u5e02", "\u702c\u6238\u5e02", "\u534a\u7530\u5e02",
            "\u6625\u65e5\u4e95\u5e02", "\u8c4a\u5ddd\u5e02", "\u6d25\u5cf6\u5e02", "\u78a7\u5357\u5e02",
            "\u5208\u8c37\u5e02", "--\u4e09\u91cd\u770c--", "\u6d25\u5e02", "\u56db\u65e5\u5e02\u5e02",
            "\u677e\u962a\u5e02", "\u6851\u540d\u5e02", "\u9234\u9e7f\u5e02", "--\u6ecb\u8cc0\u770c--",
            "\u5927\u6d25\u5e02", "\u5f66\u6839\u5e02", "\u9577\u6d5c\u5e02", "--\u4eac\u90fd\u5e9c--",
            "\u4eac\u90fd\u5e02", "\u798f\u77e5\u5c71\u5e02", "\u821e\u9db4\u5e02", "\u7dbe\u90e8\u5e02",
            "--\u5927\u962a\u5e9c--", "\u5927\u962a\u5e02", "\u583a\u5e02", "\u5cb8\u548c\u7530\u5e02",
            "\u8c4a\u4e2d\u5e02", "\u6c60\u7530\u5e02", "\u5439\u7530\u5e02", "\u6cc9\u5927\u6d25\u5e02",
            "\u9ad8\u69fb\u5e02", "\u8c9d\u585a\u5e02", "\u5b88\u53e3\u5e02", "\u679a\u65b9\u5e02",
            "\u8328\u6728\u5e02", "\u516b\u5c3e\u5e02", "\u6cc9\u4f50\u91ce\u5e02", "\u5bcc\u7530\u6797\u5e02",
            "--\u5175\u5eab\u770c--", "\u795e\u6238\u5e02", "\u59eb\u8def\u5e02", "\u5c3c\u5d0e\u5e02",
            "\u660e\u77f3\u5e02", "\u897f\u5bab\u5e02", "\u6d32\u672c\u5e02", "\u82a6\u5c4b\u5e02",
            "\u4f0a\u4e39\u5e02", "\u76f8\u751f\u5e02", "\u8c4a\u5ca1\u5e02", "\u52a0\u53e4\u5ddd\u5e02",
            "--\u5948\u826f\u770c--", "\u5948\u826f\u5e02", "\u5927\u548c\u9ad8\u7530\u5e02",
            "--\u548c\u6b4c\u5c71\u770c--", "\u548c\u6b4c\u5c71\u5e02", "\u65b0\u5bab\u5e02", "\u6d77\u5357\u5e02",
            "\u7530\u8fba\u5e02", "--\u9ce5\u53d6\u770c--", "\u9ce5\u53d6\u5e02", "\u7c73\u5b50\u5e02",
            "--\u5cf6\u6839\u770c--", "\u677e\u6c5f\u5e02", "\u6d5c\u7530\u5e02", "\u51fa\u96f2\u5e02",
            "--\u5ca1\u5c71\u770c--", "\u5ca1\u5c71\u5e02", "\u5009\u6577\u5e02", "\u6d25\u5c71\u5e02",
            "\u7389\u91ce\u5e02", "--\u5e83\u5cf6\u770c--", "\u5e83\u5cf6\u5e02", "\u5c3e\u9053\u5e02", "\u5449\u5e02",
            "\u798f\u5c71\u5e02", "\u4e09\u539f\u5e02", "--\u5c71\u53e3\u770c--", "\u4e0b\u95a2\u5e02",
            "\u5b87\u90e8\u5e02", "\u5c71\u53e3\u5e02", "\u8429\u5e02", "\u9632\u5e9c\u5e02", "\u4e0b\u677e\u5e02",
            "\u5ca9\u56fd\u5e02", "\u5149\u5e02", "--\u5fb3\u5cf6\u770c--", "\u5fb3\u5cf6\u5e02", "\u9cf4\u9580\u5e02",
            "--\u9999\u5ddd\u770c--", "\u9ad8\u677e\u5e02", "\u4e38\u4e80\u5e02", "\u5742\u51fa\u5e02",
            "--\u611b\u5a9b\u770c--", "\u677e\u5c71\u5e02", "\u4eca\u6cbb\u5e02", "\u5b87\u548c\u5cf6\u5e02",
            "\u516b\u5e61\u6d5c\u5e02", "\u65b0\u5c45\u6d5c\u5e02", "\u897f\u6761\u5e02", "--\u9ad8\u77e5\u770c--",
            "\u9ad8\u77e5\u5e02", "--\u798f\u5ca1\u770c--", "\u798f\u5ca1\u5e02", "\u4e45\u7559\u7c73\u5e02",
            "\u5927\u725f\u7530\u5e02", "\u76f4\u65b9\u5e02", "\u98ef\u585a\u5e02", "\u7530\u5ddd\u5e02",
            "--\u4f50\u8cc0\u770c--", "\u4f50\u8cc0\u5e02", "\u5510\u6d25\u5e02", "--\u9577\u5d0e\u770c--",
            "\u9577\u5d0e\u5e02", "\u4f50\u4e16\u4fdd\u5e02", "\u5cf6\u539f\u5e02", "\u8aeb\u65e9\u5e02",
            "\u5927\u6751\u5e02", "--\u718a\u672c\u770c--", "\u718a\u672c\u5e02", "\u516b\u4ee3\u5e02",
            "\u4eba\u5409\u5e02", "\u8352\u5c3e\u5e02", "\u6c34\u4fe3\u5e02", "--\u5927\u5206\u770c--",
            "\u5927\u5206\u5e02", "\u5225\u5e9c\u5e02", "\u4e2d\u6d25\u5e02", "\u65e5\u7530\u5e02",
            "\u4f50\u4f2f\u5e02", "\u81fc\u6775\u5e02", "--\u5bae\u5d0e\u770c--", "\u5bab\u5d0e\u5e02",
            "\u90fd\u57ce\u5e02", "\u5ef6\u5ca1\u5e02", "\u65e5\u5357\u5e02", "\u5c0f\u6797\u5e02",
            "--\u9e7f\u5150\u5cf6\u770c--", "\u9e7f\u5150\u5cf6\u5e02", "\u9e7f\u5c4b\u5e02", "\u540d\u702c\u5e02",
            "\u6795\u5d0e\u5e02", "--\u6c96\u7e04\u770c--", "\u90a3\u8987\u5e02", "\u77f3\u57a3\u5e02"}, {"Lisbon"},
            {"Melbourne", "Canberra", "Sydney"}, {"New Delhi"},
            {"\u30d0\u30f3\u30af\u30fc\u30d0\u30fc", "\u30b5\u30ec\u30fc", "\u30d0\u30fc\u30ca\u30d3\u30fc",
            "\u30ea\u30c3\u30c1\u30e2\u30f3\u30c9", "\u30a2\u30dc\u30c3\u30c4\u30d5\u30a9\u30fc\u30c9",
            "\u30b3\u30ad\u30c3\u30c8\u30e9\u30e0", "\u30ab\u30eb\u30ac\u30ea\u30fc",
            "\u30a8\u30c9\u30e2\u30f3\u30c8\u30f3", "\u30ec\u30c3\u30c9\u30c7\u30a3\u30a2",
            "\u30e1\u30fc\u30d7\u30eb\u30af\u30ea\u30fc\u30af", "\u30a8\u30b9\u30c6\u30d0\u30f3",
            "\u30e0\u30fc\u30b9\u30b8\u30e7\u30fc", "\u30d6\u30e9\u30f3\u30c9\u30f3", "\u30c9\u30fc\u30d5\u30a3\u30f3",
            "\u30a6\u30a3\u30f3\u30b6\u30fc", "\u30c8\u30ed\u30f3\u30c8", "\u30aa\u30bf\u30ef",
            "\u30ca\u30a4\u30a2\u30ac\u30e9\u30d5\u30a9\u30fc\u30eb\u30ba", "\u30b5\u30c9\u30d0\u30ea\u30fc",
            "\u30df\u30c3\u30c9\u30e9\u30f3\u30c9", "\u30b5\u30f3\u30c0\u30fc\u30d9\u30a4",
            "\u30e2\u30f3\u30c8\u30ea\u30aa\u30fc\u30eb", "\u30b1\u30d9\u30c3\u30af\u30fb\u30b7\u30c6\u30a3\u30fc",
            "\u30ac\u30c6\u30a3\u30ce\u30fc", "\u30b7\u30a7\u30eb\u30d6\u30eb\u30c3\u30af", "\u30b5\u30b0\u30cd",
            "\u30c8\u30ed\u30ef\u30fb\u30ea\u30f4\u30a3\u30a8\u30fc\u30eb",
            "\u30bb\u30f3\u30c8\u30fb\u30b8\u30e7\u30f3", "\u30e2\u30f3\u30af\u30c8\u30f3",
            "\u30b7\u30e3\u30fc\u30ed\u30c3\u30c8\u30bf\u30a6\u30f3",
            "\u30cf\u30ea\u30d5\u30a1\u30c3\u30af\u30b9\u90e1", "\u30b1\u30fc\u30d7\u30d6\u30ec\u30c8\u30f3\u90e1",
            "\u30bb\u30f3\u30c8\u30fb\u30b8\u30e7\u30f3\u30ba", "\u30ac\u30f3\u30c0\u30fc",
            "\u30b3\u30fc\u30ca\u30fc\u30d6\u30eb\u30c3\u30af", "\u30db\u30ef\u30a4\u30c8\u30db\u30fc\u30b9",
            "\u30c9\u30fc\u30bd\u30f3\u30fb\u30b7\u30c6\u30a3", "\u30aa\u30fc\u30eb\u30c9\u30af\u30ed\u30a6",
            "\u30d5\u30a9\u30fc\u30c8\u30b7\u30f3\u30d7\u30bd\u30f3", "\u30a4\u30a8\u30ed\u30fc\u30ca\u30a4\u30d5",
            "\u30a4\u30cc\u30f4\u30a3\u30c3\u30af", "\u30b5\u30af\u30b9\u30cf\u30fc\u30d0\u30fc",
            "\u30a2\u30e9\u30fc\u30c8", "\u30d9\u30fc\u30ab\u30fc\u6e56",
            "\u30b1\u30f3\u30d6\u30ea\u30c3\u30b8\u30d9\u30a4", "\u30e6\u30fc\u30ec\u30ab",
            "\u30a4\u30ab\u30eb\u30a4\u30c8", "Kugluktuk", "\u30e9\u30f3\u30ad\u30f3\u6e7e"}, {"Phnom Penh"},
            {"\u30b5\u30f3\u30d1\u30a6\u30ed", "\u30ea\u30aa\u30fb\u30c7\u30fb\u30b8\u30e3\u30cd\u30a4\u30ed",
            "\u30b5\u30eb\u30f4\u30a1\u30c9\u30fc\u30eb", "\u30d5\u30a9\u30eb\u30bf\u30ec\u30b6",
            "\u30d9\u30ed\u30aa\u30ea\u30be\u30f3\u30c6", "\u30d6\u30e9\u30b8\u30ea\u30a2",
            "\u30af\u30ea\u30c6\u30a3\u30fc\u30d0\u5e02", "\u30de\u30ca\u30a6\u30b9", "\u30ec\u30b7\u30d5\u30a7",
            "\u30dd\u30eb\u30c8\u30fb\u30a2\u30ec\u30b0\u30ec", "\u30d9\u30ec\u30f3",
            "\u30b0\u30a2\u30eb\u30fc\u30ea\u30e7\u30b9", "\u30b4\u30a4\u30a2\u30cb\u30a2",
            "\u30ab\u30f3\u30d4\u30fc\u30ca\u30b9", "\u30b5\u30f3\u30fb\u30eb\u30a4\u30b9",
            "\u30b5\u30f3\u30b4\u30f3\u30b5\u30ed", "\u30de\u30bb\u30a4\u30aa",
            "\u30c9\u30a5\u30b1\u30fb\u30c7\u30fb\u30ab\u30b7\u30a2\u30b9",
            "\u30ce\u30f4\u30a1\u30fb\u30a4\u30b0\u30a2\u30b9", "\u30c6\u30ec\u30b8\u30fc\u30ca"},
            {"\u30e2\u30b9\u30af\u30ef", "\u30b5\u30f3\u30af\u30c8\u30da\u30c6\u30eb\u30d6\u30eb\u30af",
            "\u30ce\u30f4\u30a9\u30b7\u30d3\u30eb\u30b9\u30af", "\u30a8\u30ab\u30c6\u30ea\u30f3\u30d6\u30eb\u30af",
            "\u30cb\u30b8\u30cb\u30fb\u30ce\u30f4\u30b4\u30ed\u30c9", "\u30b5\u30de\u30fc\u30e9",
            "\u30aa\u30e0\u30b9\u30af", "\u30ab\u30b6\u30f3", "\u30c1\u30a7\u30ea\u30e3\u30d3\u30f3\u30b9\u30af",
            "\u30ed\u30b9\u30c8\u30d5\u30fb\u30ca\u30fb\u30c9\u30cc", "\u30a6\u30d5\u30a1",
            "\u30f4\u30a9\u30eb\u30b4\u30b0\u30e9\u30fc\u30c9", "\u30da\u30eb\u30df",
            "\u30af\u30e9\u30b9\u30ce\u30e4\u30eb\u30b9\u30af\u5e02", "\u30f4\u30a9\u30ed\u30cd\u30b8",
            "\u30b5\u30e9\u30c8\u30d5", "\u30af\u30e9\u30b9\u30ce\u30c0\u30fc\u30eb", "\u30c8\u30ea\u30e4\u30c3\u30c1",
            "\u30a4\u30b8\u30a7\u30d5\u30b9\u30af", "\u30a6\u30ea\u30e4\u30ce\u30d5\u30b9\u30af",
            "\u30d0\u30eb\u30ca\u30a6\u30eb", "\u30a6\u30e9\u30b8\u30aa\u30b9\u30c8\u30af",
            "\u30e4\u30ed\u30b9\u30e9\u30f4\u30ea", "\u30a4\u30eb\u30af\u30fc\u30c4\u30af", "\u30c1\u30e5\u30e1\u30cb",
            "\u30de\u30cf\u30c1\u30ab\u30e9", "\u30cf\u30d0\u30ed\u30d5\u30b9\u30af",
            "\u30ce\u30f4\u30a9\u30af\u30ba\u30cd\u30c4\u30af", "\u30aa\u30ec\u30f3\u30d6\u30eb\u30af",
            "\u30b1\u30e1\u30ed\u30f4\u30a9"}, {"Santiago"}, {"Singapore"}, {"Turin", "Rome"},
            {"Wellington", "Auckland"}, {"Addis Ababa"}, {"Algiers"}, {"Amman"}, {"Andorra La Vella"}, {"Asuncion"},
            {"Baku"}, {"Bangkok"}, {"Belgrade"}, {"Bissau"}, {"Buenos Aires"}, {"Damascus"}, {"Dili"}, {"Dublin"},
            {"Gaza"}, {"Helsinki"},
            {"\u30a8\u30eb\u30b5\u30ec\u30e0", "\u30c6\u30eb\u30fb\u30a2\u30f4\u30a3\u30f4", "\u30cf\u30a4\u30d5\u30a1",
            "\u30ca\u30b6\u30ec", "\u30a2\u30c3\u30b3", "\u30de\u30b5\u30c0",
            "\u30d9\u30c8\u30fb\u30b7\u30a7\u30a2\u30f3", "\u6b7b\u6d77"}, {"Kuala Lumpur"}, {"London"}, {"Manila"},
            {"Paris"}, {"Seoul"}, {"Ulaanbaatar"}, {"Yangon"},
            {"Brussels", "Antwerp", "Gent", "Charleroi", "Liege", "Bruges"}};
	/**
	 * Longitudes in decimal degrees, laid out in the same rows as the city-name tables, with west
	 * of Greenwich negative (the U.S. and Canada rows). For example, cityLongitudes[10][2] is
	 * 10.0, the entry paired with Hamburg in cityNamesEn[10][2]. In row 19 the first value, 142.0,
	 * pairs with the "-Hokkaido-" header and the second, 141.35, with Sapporo, so headers carry
	 * coordinates too and every row keeps one value per name.
	 */
	static double cityLongitudes[][] = {{7.18333}, {29.91667, 31.28333}, {76.91667}, {4.86667}, {32.9, 28.96667}, {23.73333},
            {44.36667}, {116.08333, 106.75}, {2.1, -3.7}, {35.05}, {13.03333, 8.56667, 10.0},
            {-73.94, -118.25, -87.62777778, -95.36666667, -112.0763889, -75.16666667, -98.46666667, -117.1625, -96.8,
            -121.8727778, -83.03333333, -81.66138889, -86.15, -122.4166667, -82.98333333, -97.76388889, -89.97111111,
            -97.33318056, -76.615, -80.83333333, -106.4833333, -87.95, -71.06166667, -122.3330556, -77.03666667,
            -104.9833333, -85.74944444, -115.1363889, -86.78333333, -97.5352, -122.6819444, -110.9263889, -106.61,
            -84.39, -118.1580556, -119.7922222, -121.4933306, -111.8313889, -94.58861111, -81.66972222, -76.0852, -96.0,
            -80.22416667, -122.25, -95.93722222, -157.8261111, -93.25186667, -104.7919444, -97.12277778, -97.33333333},
            {18.45}, {12.56667}, {55.28333}, {6.06667}, {105.88333}, {73.13333}, {15.3},
            {142.0, 141.35, 140.73333, 141.0, 142.36667, 140.96667, 144.38333, 143.2, 143.9, 141.96667, 141.78333,
            144.26667, 141.63333, 141.6, 141.67306, 140.73333, 140.46667, 140.75, 141.48333, 140.6, 140.43333,
            141.61667, 141.36667, 141.21667, 141.38333, 140.56667, 141.15, 141.15, 141.88333, 141.95, 141.13333,
            141.71667, 141.11667, 141.11667, 141.76667, 141.53333, 141.63333, 141.3, 141.08333, 141.13333, 140.96667,
            140.86667, 141.3, 141.02222, 140.95, 140.1, 140.10258, 140.02661, 140.553278, 140.564167, 140.13333,
            140.33333, 140.11667, 139.81667, 139.83333, 140.3, 140.46667, 140.46667, 140.38333, 140.2, 140.28333,
            140.46667, 140.65, 140.2, 139.7, 139.816667, 139.88333, 139.45, 139.730278, 139.58333, 139.75, 139.11667,
            139.06667, 139.0, 139.33333, 139.2, 139.38333, 139.55, 139.48333, 139.38333, 139.71667, 139.45, 139.08333,
            139.46667, 140.12333, 140.1, 140.83333, 139.93333, 139.98333, 139.86667, 139.91683, 139.9, 139.86667,
            139.6917, 139.3158056, 139.41667, 139.56667, 139.56667, 139.64167, 139.638056, 139.66667, 139.7, 139.35,
            139.55, 139.66667, 139.15, 139.4, 138.86667, 139.036389, 138.83333, 138.96667, 138.56667, 139.32789, 137.15,
            137.21667, 137.03333, 136.65, 136.65, 136.96667, 136.45, 136.18333, 136.21667, 136.05, 138.61667, 138.56667,
            138.51667, 138.1, 138.18333, 137.96667, 138.25, 138.0525, 137.81667, 138.11667, 136.9, 136.76667, 136.61667,
            137.25, 137.13333, 136.91667, 138.31667, 138.38333, 137.73333, 138.86667, 139.06667, 138.91667, 138.61667,
            139.1, 138.18333, 137.85, 136.9135083, 136.9063861, 137.38333, 137.16667, 136.76667, 137.08333, 136.93333,
            136.97222, 137.38333, 136.73333, 137.0, 137.0, 136.5, 136.5, 136.61667, 136.53333, 136.68333, 136.58333,
            136.06667, 135.85, 136.26667, 136.28333, 135.75561, 135.76833, 135.13333, 135.38333, 135.26667, 135.52,
            135.50222, 135.483056, 135.36667, 135.46667, 135.43333, 135.51694, 135.4, 135.61667, 135.36667, 135.56667,
            135.65, 135.56861, 135.6009861, 135.33333, 135.6, 135.183078, 135.19556, 134.68333, 135.4, 135.0,
            135.34156389, 134.9, 135.3, 135.4, 134.46667, 134.81667, 134.83333, 135.76667, 135.8, 135.73333, 135.35,
            135.16667, 136.0, 135.21667, 135.38333, 133.76667, 134.23333, 133.33333, 132.66667, 133.05, 132.08333,
            132.76667, 133.85, 133.91667, 133.76667, 134.00444, 133.94861, 132.75, 132.455278, 133.2, 132.56667,
            133.36667, 133.08333, 131.5, 130.93333, 131.25, 131.46667, 131.4, 131.56667, 131.86667, 132.18333,
            131.94222, 134.43333, 134.55, 134.61667, 133.95, 134.05, 133.28333, 133.86667, 132.83333, 132.76667, 133.0,
            132.56667, 132.41667, 133.28333, 133.18333, 133.43333, 133.53333, 130.58333, 130.4, 130.51667, 130.45,
            130.73222, 130.68333, 130.80611, 130.16667, 130.3, 129.96667, 129.8, 129.86667, 129.71667, 130.33333,
            130.06667, 129.95833, 130.66667, 130.73333, 130.6, 130.75, 130.435278, 130.4, 131.6126056, 131.60667,
            131.5000278, 131.18333, 130.93333, 131.9, 131.8, 131.35, 131.41667, 131.06667, 131.66667, 131.31667,
            130.95167, 130.51667, 130.55, 130.88333, 129.48333, 130.31667, 128.0, 127.679167, 124.155556}, {-9.08333},
            {144.96667, 149.13333, 151.28333}, {77.21667},
            {-123.1166667, -122.85, -122.9666667, -123.1333333, -122.2447222, -122.7919444, -114.0666667, -113.5,
            -113.8111111, -109.28, -102.9861111, -105.5519444, -99.95, -100.0494444, -83.0, -79.4, -75.69, -79.06666667,
            -81.01, -79.88333333, -89.24611111, -73.56666667, -71.21666667, -75.65, -71.9, -71.06666667, -72.55,
            -66.07611111, -64.77138889, -63.15, -63.1, -60.3, -52.70722222, -54.60888889, -57.95, -135.05, -139.4108333,
            -139.8, -121.355, -114.3975, -133.7305556, -125.2480556, -62.33888889, -96.0175, -105.0530556, -85.94083333,
            -68.51972222, -115.095, -92.09944444}, {104.91667},
            {-46.63333333, -43.19638889, -38.47666667, -38.54277778, -43.93866667, -47.9, -49.25, -60.01666667, -34.9,
            -51.23, -48.5, -46.53333333, -49.25, -47.05722222, -44.26666667, -43.05388889, -35.735, -43.31194444,
            -43.45083333, -42.80166667},
            {37.61666667, 30.3, 82.91666667, 60.58333333, 44.0075, 50.14083333, 73.36666667, 49.16666667, 61.4, 39.7,
            55.96666667, 44.51666667, 56.31666667, 93.06666667, 39.21055556, 46.01666667, 38.96666667, 49.42222222,
            53.18333333, 48.36666667, 83.78722222, 131.9, 39.85, 104.2958333, 69.53333333, 47.5, 135.0666667,
            87.11666667, 55.1, 86.08888889}, {-70.0667}, {103.75}, {7.06667, 12.61667}, {174.78333, 174.75}, {38.7},
            {3.21667}, {35.93333}, {1.51667}, {-57.06667}, {49.88333}, {100.48333}, {20.46667}, {-15.65}, {-58.05},
            {36.31667}, {125.58333}, {-6.25}, {34.46667}, {24.88333},
            {35.21667, 34.78333, 34.98333, 35.28333, 35.08167, 35.35361, 35.5, 35.5}, {101.7}, {0.11667}, {121.0},
            {2.03333}, {127.05}, {106.88333}, {96.15}, {4.35, 4.38333, 3.73333, 4.45, 5.56667, 3.23333}};
	/**
	 * Latitudes in decimal degrees, shaped like cityLongitudes, with south of the equator negative
	 * (the Australia, Brazil and New Zealand rows). The pair at [10][2] is 53.55, which goes with
	 * 10.0 in cityLongitudes for Hamburg. Adding or removing a city means editing the same row and
	 * position here, in cityLongitudes and in all four name tables.
	 */
	static double cityLatitudes[][] = {{9.2}, {31.21667, 30.0}, {43.31667}, {53.35}, {40.03333, 41.03333}, {38.03333}, {33.23333},
            {-1.25, -6.13333}, {41.3, 40.43333}, {33.86667}, {52.51667, 50.03333, 53.55},
            {40.67, 34.05, 41.88194444, 29.75, 33.52833333, 39.95, 29.53333333, 32.715, 32.76666667, 37.30416667,
            42.31666667, 30.33694444, 39.76666667, 37.78333333, 39.98333333, 30.26722222, 35.1175, 32.75735833,
            39.28638889, 35.23333333, 31.75, 43.05, 42.35777778, 47.60972222, 38.89511111, 39.75, 38.22888889, 36.175,
            36.16666667, 35.4823, 45.52, 32.22166667, 35.11083333, 33.755, 33.80416667, 36.78166667, 38.58166389,
            33.415, 39.10972222, 41.48222222, 36.83444444, 41.25, 25.78777778, 37.8, 36.13138889, 21.30888889, 44.9801,
            38.86333333, 32.705, 37.68333333}, {-33.91667}, {55.71667}, {25.21667}, {46.23333}, {21.01667}, {33.06667},
            {-4.3},
            {43.0, 43.06667, 41.76667, 43.18333, 43.76667, 42.31667, 42.98333, 42.91667, 43.8, 43.05, 43.2, 44.01667,
            43.93333, 42.63333, 45.41567, 40.81667, 40.6, 40.81667, 40.5, 40.63333, 40.8, 40.61667, 40.68333, 41.28333,
            40.8, 40.58333, 39.7, 39.68333, 39.26667, 39.63333, 38.91667, 39.06667, 39.38333, 39.28333, 40.18333,
            39.31667, 39.01667, 40.26667, 39.91667, 39.13333, 38.35, 38.26667, 38.41667, 38.31472, 38.56667, 39.71667,
            39.71669, 40.21214, 39.31133, 40.271389, 38.43333, 38.25, 37.91667, 38.71667, 38.91667, 38.76667, 37.4,
            37.76667, 37.4, 37.11667, 36.23333, 36.36667, 36.6, 36.06667, 36.18333, 36.516667, 36.55, 36.33333,
            36.38111, 36.31667, 36.56667, 36.36667, 36.38333, 36.31667, 36.4, 36.31667, 36.28333, 35.95, 35.93333,
            36.15, 35.8, 36.13333, 36.0, 35.8, 36.605, 35.6, 35.73333, 35.71667, 35.7, 35.0, 35.375975, 35.78333, 35.95,
            35.6895056, 35.6663389, 35.68333, 35.71667, 35.68333, 35.45, 35.444167, 35.25, 35.51667, 35.31667, 35.31667,
            35.25, 35.25, 35.33333, 37.61667, 37.91611, 37.43333, 37.63333, 37.36667, 37.950861, 36.71667, 36.7, 36.75,
            36.63333, 36.56667, 37.03333, 36.41667, 35.98333, 36.06667, 35.65, 35.61667, 35.66667, 35.6, 36.25,
            36.63333, 36.23333, 36.4, 36.06389, 35.51667, 36.03333, 35.48333, 35.41667, 35.36667, 36.15, 35.33333, 35.5,
            34.91667, 34.98333, 34.71667, 35.1, 35.1, 35.11667, 35.21667, 34.96667, 34.83333, 34.71667, 35.180189,
            35.181456, 34.76667, 34.95, 35.35, 35.21667, 34.9, 35.24778, 34.83333, 35.18333, 34.88333, 34.98333, 34.7,
            34.71667, 34.96667, 34.58333, 35.06667, 34.88333, 35.11667, 35.01667, 35.26667, 35.38333, 35.02167,
            35.01167, 35.3, 35.46667, 35.3, 34.686389, 34.69389, 34.57333, 34.46667, 34.78333, 34.81667, 34.75944, 34.5,
            34.85, 34.43333, 34.73333, 34.81667, 34.816389, 34.6268694, 34.4, 34.5, 34.6908167, 34.69, 34.81667,
            34.73333, 34.65, 34.7375972, 34.35, 34.73333, 34.78333, 34.8, 35.55, 34.75, 34.56667, 34.68333, 34.51667,
            34.05, 34.23333, 33.71667, 34.15, 33.73333, 35.45, 35.83333, 35.43333, 35.21667, 35.46667, 34.9, 35.36667,
            34.7, 34.65, 34.58333, 35.06944, 34.48861, 34.43333, 34.385278, 34.41667, 34.25, 34.48333, 34.4, 34.06667,
            33.95, 33.95, 34.18333, 34.4, 34.05, 34.01667, 34.15, 33.96194, 34.03333, 34.06667, 34.16667, 34.26667,
            34.35, 34.28333, 34.31667, 33.83333, 33.83333, 34.06667, 33.21667, 33.46667, 33.96667, 33.91667, 33.43333,
            33.56667, 33.6, 33.58333, 33.31667, 33.03333, 33.74167, 33.65, 33.63889, 33.28333, 33.26667, 33.45,
            32.96667, 32.78333, 33.18333, 32.76667, 32.85, 32.9, 32.71667, 32.78333, 32.5, 32.21667, 32.98333, 32.21667,
            33.2381861, 33.233333, 33.2795278, 33.6, 33.31667, 32.96667, 33.13333, 32.01667, 31.91667, 31.71667,
            32.58333, 31.61667, 31.99444, 31.4, 31.6, 31.41667, 28.36667, 31.28333, 26.5, 26.212222, 24.340556}, {38.7},
            {-37.81667, -35.3, -33.91667}, {28.61667},
            {49.26666667, 49.18333333, 49.26666667, 49.16666667, 49.04166667, 49.28388889, 51.05, 53.53333333,
            52.26805556, 49.55, 49.13916667, 50.39333333, 49.9, 51.14944444, 42.28333333, 43.7, 45.42083333,
            43.11666667, 46.49, 44.75, 48.38222222, 45.5, 46.81666667, 45.48333333, 45.4, 48.41666667, 46.35,
            45.28055556, 46.13277778, 46.23333333, 44.9, 46.0, 47.5675, 48.95694444, 48.95, 60.71666667, 64.06,
            67.56666667, 61.86305556, 62.44222222, 68.36166667, 71.98555556, 82.50138889, 64.31805556, 69.11722222,
            79.98888889, 63.74861111, 67.82555556, 62.80972222}, {11.58333},
            {-23.55, -22.90833333, -12.97472222, -3.718333333, -19.91913333, -15.8, -25.41666667, -3.1, -8.05,
            -30.03305556, -1.45, -23.46666667, -16.66666667, -22.90083333, -2.566666667, -22.82694444, -9.665833333,
            -22.78583333, -22.75888889, -5.089166667},
            {55.75, 59.95, 55.03333333, 56.83333333, 56.32694444, 53.20277778, 54.98333333, 55.78333333, 55.16666667,
            47.23333333, 54.75, 48.7, 58.0, 56.01666667, 51.67166667, 51.53333333, 45.03333333, 53.50888889,
            56.83333333, 54.31666667, 53.35666667, 43.13333333, 57.61666667, 52.31222222, 57.15, 42.96666667,
            48.48333333, 53.75, 51.78333333, 55.36083333}, {-33.43333}, {1.36667}, {45.06667, 41.86667},
            {-41.28333, -36.91667}, {9.05}, {36.7}, {31.95}, {42.05}, {-25.25}, {40.36667}, {13.08333}, {44.81667},
            {11.86667}, {-34.03333}, {33.05}, {-8.58333}, {53.43333}, {31.05}, {60.01667},
            {31.78333, 32.06667, 32.81667, 32.7, 32.92778, 31.31556, 32.5, 31.33333}, {3.13333}, {51.05}, {14.61667},
            {48.85}, {37.58333}, {47.91667}, {16.76667}, {50.85, 51.23333, 50.05, 50.45, 50.63333, 51.21667}};

	/**
	 * Set to this activity in onCreate. Both setup methods call getSharedPreferences on it, so
	 * they must not run before onCreate has assigned it.
	 */
	Context context;
	/**
	 * Reassigned at the start of each setup method and in onCreate, always to the same named
	 * preference file in private mode.
	 */
	SharedPreferences prefs;
	/**
	 * Region-mode position of the left wheel. It is overwritten from coordin_prov in onCreate, and
	 * this value of 1 applies when nothing has been saved. setupChineseWheels indexes a 32-element
	 * RegionTable array with it, so it must stay within 0..31.
	 */
	int provinceIndex = 1;
	/**
	 * Region-mode position on the right wheel, loaded from coordin_citi. It must be a valid
	 * position within the location list of region provinceIndex, because it is applied with
	 * setCurrentItem right after that list is installed.
	 */
	int cityIndex = 0;
	/**
	 * Local-mode country position, loaded from coordin_Nprov. It picks both the selected item on
	 * the left wheel and the row of the city table shown on the right, so it must lie within
	 * 0..54.
	 */
	int nationIndex = 0;
	/**
	 * Local-mode city position within row nationIndex, loaded from coordin_Nciti.
	 */
	int nationCityIndex = 0;
	/**
	 * True when the default language is anything other than zh. It decides at creation which setup
	 * method runs and which preference keys are read, and it switches the mode button's image.
	 */
	boolean nationMode = false;
	/**
	 * Longitude loaded by whichever setup method ran last, and formatted into edtMsLong by
	 * onCreate. Until a setup method runs it holds the field default of 0.
	 */
	float longitude;
	float latitude;
	
	/**
	 * The three image buttons are looked up after the wheels are built. Their click handlers are
	 * separate classes that receive the activity rather than capturing these fields.
	 */
	private ImageView imgMsCoorSav;
	private ImageView imgCityClose;
	ImageView imgMsCoorChg;

    /**
     * Coordinate text fields. One CoordinateFocusListener instance serves both of them, so that
     * listener must tell the two apart by the view it is given.
     */
    EditText edtMsLat;
    EditText edtMsLong;
    /**
     * Left wheel, shared by both modes. Its adapter, current item and scroll listener are all
     * replaced by each setup method, so the same view shows regions in one mode and countries in
     * the other.
     */
    private WheelView provinceWheel;
    WheelView cityWheel;
    /**
     * Scroll listeners installed by setupChineseWheels. They are null until that method first
     * runs, and setupLocalWheels removes them from the wheels before attaching its own pair.
     */
    private WheelScrollListener provinceListenerZh;
    private WheelScrollListener cityListenerZh;
    /**
     * Scroll listeners installed by setupLocalWheels. They are null until that method first runs,
     * and setupChineseWheels removes them before attaching the region pair.
     */
    private WheelScrollListener provinceListenerOther;
    private WheelScrollListener cityListenerOther;
    
    /**
     * Turns a coordinate into text with two decimal places. It rounds to hundredths, then pads a
     * trailing zero when the float's own string form would show just one decimal. The result goes
     * straight into the two EditText fields in onCreate.
     */
    static String formatCoordinate(float f) {
    	// Rounds to hundredths through an int: 23.456 × 100 = 2345.6, Math.round gives 2346, and
    	// dividing by 100.0f gives 23.46. Math.round on a float clamps to the int range, which
    	// coordinates within ±180 never reach.
    	f = Math.round(f * 100.0f) / 100.0f;
    	// The value times ten has no fractional part exactly when the rounded value has at most
    	// one decimal digit. String.valueOf then prints one decimal, for example 120.0, so the
    	// method appends "0" to get "120.00", and 23.5 likewise becomes "23.50". For 23.45 the
    	// test sees 234.5 − 234 = 0.5, so the value is returned unchanged as "23.45". Negative
    	// values use ceil in the next branch, because floor moves away from zero: for −73.9,
    	// ceil(−739.0) − (−739.0) = 0 gives "−73.90".
    	if (f >= 0.0f && f*10.0f - (float)Math.floor(f*10.0f) <= 0.0)
    		return f + "0";
    	else if (f < 0.0f && (float)Math.ceil(f*10.0f) - f*10.0f <= 0.0)
    		return f + "0";
    	else
    		return String.valueOf(f);
	}
    
    /**
     * Builds the region-mode wheels from RegionTable: the region names on the left and the
     * locations of region provinceIndex on the right. It then restores provinceIndex and
     * cityIndex, swaps the scroll listeners, and leaves longitude and latitude set from
     * preferences for onCreate to display.
     */
    final void setupChineseWheels () {
    	
    	// The stored coordinates are read again here so that a rebuild done after onCreate picks up
    	// the latest saved values.
    	prefs = context.getSharedPreferences("DwellingFungShuiPreferences", Context.MODE_PRIVATE);
    	// Region mode falls back to 120.0 and 23.0 when no coordinates have been saved, whereas
    	// local mode falls back to 0.0. The same stored keys are read by both modes, so the
    	// defaults matter only before the first save.
    	longitude = prefs.getFloat("coordin_long", 120.0f);
    	latitude = prefs.getFloat("coordin_lat", 23.0f);

    	// The 32 regions are created here from their index alone, and the listeners get this same
    	// array, so the wheel position equals the index passed to the RegionTable constructor.
    	RegionTable[] regions = new RegionTable[32];
    	String[] regionNames = new String[32];
        for (int i = 0; i < 32; i++) {
        	regions[i] = new RegionTable (i);
        	// The full tag is tested first, so a zh_CN device takes the getNameForScript(true)
        	// variant even though its language is zh. Any other zh device, for example zh_TW,
        	// falls through to getName(). The en branch is reached when this method runs on an
        	// English-language device.
        	if (localeTag().equals("zh-CN")) {
            	regionNames[i] = regions[i].getNameForScript (true);
            }
        	else if (Locale.getDefault().getLanguage().equals("en")) {
            	regionNames[i] = regions[i].getNameForLanguage ("en");
            } else {
            	regionNames[i] = regions[i].getName();
            }
    	}
        
        GridLocation[] locations;
        // Uses the same three-way locale test as the region names, so the right wheel's labels
        // match the language of the left wheel. provinceIndex outside 0..31 throws
        // ArrayIndexOutOfBoundsException here.
        if (localeTag().equals("zh-CN")) {
        	locations = regions[provinceIndex].getLocationsByScript(true);
        } else if (Locale.getDefault().getLanguage().equals("en")) {
        	locations = regions[provinceIndex].getLocationsForLanguage("en");
    	} else {
            locations = regions[provinceIndex].getLocations();
        }
        // Copies the display names into a parallel array, so wheel position i on the right always
        // means locations[i]. A region with no locations gives an empty array and an empty right
        // wheel.
        String[] locationNames = new String[locations.length];
        for (int i = 0; i < locations.length; i++) {
        	locationNames[i] = locations[i].getLocationName();
        }
    	
    	// Set listeners
    	provinceListenerZh = new ProvinceWheelListener (this, regions);
    	// Both new listeners get the regions array built above, so they work from the same region
    	// objects whose names the wheels display.
    	cityListenerZh = new CityWheelListener (this, regions);

        // Detaches the pair that setupLocalWheels attached, so the local-mode listeners stop
        // reacting once the wheels hold region lists. On the first run these fields are still
        // null.
        provinceWheel.removeScrollListener(provinceListenerOther);
        cityWheel.removeScrollListener(cityListenerOther);
        
    	// Fill the wheels
        provinceWheel.setAdapter(new ArrayWheelAdapter<String> (regionNames));
        // The position is applied after setAdapter, so it indexes the new region list rather than
        // whatever the wheel held before. Eleven rows are then made visible on each wheel.
        provinceWheel.setCurrentItem(provinceIndex);
        provinceWheel.setVisibleItems(11);
        
        // cityIndex is applied to the freshly built location list, so it has to be a valid
        // position within region provinceIndex's locations.
        cityWheel.setAdapter(new ArrayWheelAdapter<String> (locationNames));
        cityWheel.setCurrentItem(cityIndex);
        cityWheel.setVisibleItems(11);
        
        // New listeners
        provinceWheel.addScrollListener(provinceListenerZh);
        // Attached last, after both current items are set, so that restoring the saved positions
        // happens before these listeners are in place.
        cityWheel.addScrollListener(cityListenerZh);
    }
    
    /**
     * Builds the local-mode wheels from the static tables: countries on the left and the cities of
     * nationIndex on the right. nationIndex must lie within 0..54, and
     * nationCityIndex must be a valid position within that row.
     */
    final void setupLocalWheels () {

    	// Coordinates are reloaded on every rebuild, with 0.0 defaults. When nothing has been
    	// saved, a fresh install on a non-Chinese device therefore shows 0.00 in both fields.
    	prefs = context.getSharedPreferences("DwellingFungShuiPreferences", Context.MODE_PRIVATE);
    	longitude = prefs.getFloat("coordin_long", 0.0f);
    	latitude = prefs.getFloat("coordin_lat", 0.0f);
    	
    	// The checks run in this order: language en, then the exact tag zh-CN, then language ja,
    	// and anything else uses the ZhTw tables. A French or German device, for example, sees the
    	// ZhTw country and city names. Each branch sets the country list and the row nationIndex
    	// of the matching city table together, so both wheels always use the same language
    	// variant.
    	if (Locale.getDefault().getLanguage().equals("en")) {
            provinceWheel.setAdapter(new ArrayWheelAdapter<String> (countryNamesEn));
            // The right wheel gets a single row of the city table, so its positions are positions
            // within that country's cities. nationIndex outside 0..54 throws here, before any
            // listener is changed.
            cityWheel.setAdapter(new ArrayWheelAdapter<String> (cityNamesEn[nationIndex]));
        }
    	else if (localeTag().equals("zh-CN")) {
    		provinceWheel.setAdapter(new ArrayWheelAdapter<String> (countryNamesZhCn));
            cityWheel.setAdapter(new ArrayWheelAdapter<String> (cityNamesZhCn[nationIndex]));
		}
        else if (Locale.getDefault().getLanguage().equals("ja")) {
            provinceWheel.setAdapter(new ArrayWheelAdapter<String> (countryNamesJa));
            cityWheel.setAdapter(new ArrayWheelAdapter<String> (cityNamesJa[nationIndex]));
        }
        else {
            provinceWheel.setAdapter(new ArrayWheelAdapter<String> (countryNamesZhTw));
            cityWheel.setAdapter(new ArrayWheelAdapter<String> (cityNamesZhTw[nationIndex]));
        }
        
    	// New listener objects are made on every call and keep a reference to this activity,
    	// through which they can read nationIndex and reach the wheels.
    	provinceListenerOther = new RegionWheelListener (this);
    	cityListenerOther = new DistrictWheelListener (this);
    	
        // Removes the region-mode pair so those listeners, which were built with the RegionTable
        // array, no longer react once the wheels show countries.
        provinceWheel.removeScrollListener(provinceListenerZh);
        cityWheel.removeScrollListener(cityListenerZh);
        
    	// Restore the saved selection
        provinceWheel.setCurrentItem(nationIndex);
        // Restored after the adapters are set, so that both positions index the new lists.
        // nationCityIndex is a position within row nationIndex.
        cityWheel.setCurrentItem(nationCityIndex);
        // Eleven visible rows, the same as in region mode, so the layout looks the same when the
        // mode changes.
        provinceWheel.setVisibleItems(11);
        cityWheel.setVisibleItems(11);
        
        // New listeners
        provinceWheel.addScrollListener(provinceListenerOther);
        // The local-mode pair is attached after the saved positions are restored, mirroring the
        // order used in setupChineseWheels.
        cityWheel.addScrollListener(cityListenerOther);
    }
    
    /**
     * Returns the language and country of the default locale joined by a hyphen. For Locale zh_CN
     * it gives "zh-CN". For a locale with no country, such as plain "en", it gives "en-", which
     * fails the exact "zh-CN" comparisons made elsewhere.
     */
    final String localeTag () {
    	Locale currentLocale = Locale.getDefault();
		// Locale.getLanguage returns the lower-case language code and getCountry the upper-case
		// country code, which is why the result is compared against "zh-CN" written in exactly
		// that case.
		return String.format("%s-%s", currentLocale.getLanguage(), currentLocale.getCountry());
    }  
	
    /**
     * Creates the screen. It loads the saved wheel positions for the mode chosen from the device
     * language, builds the wheels, fills the coordinate fields from the values that setup loaded,
     * and wires the buttons and focus handling.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the wheel, text field and image ids looked up below;
        // findViewById returns null for a missing id, and the later calls on that view would then
        // fail.
        setContentView(R.layout.cities);
        
        // context is assigned before any setup call, because both setup methods get the preference
        // store through it.
        context = this;
        prefs = context.getSharedPreferences("DwellingFungShuiPreferences", Context.MODE_PRIVATE);
		// Any zh locale, whatever its country, uses region mode. Every other language uses the
		// static country tables.
		nationMode = !Locale.getDefault().getLanguage().equals("zh");

        // The wheels are looked up before either setup method runs, because both methods set
        // adapters and listeners on them.
        provinceWheel = (WheelView) findViewById(R.id.ms_provinces);
        cityWheel = (WheelView) findViewById(R.id.ms_cities);
        
    	// The fields are found here, but their text is set only after setup has loaded longitude
    	// and latitude.
    	edtMsLong = (EditText)findViewById(R.id.edtMsLong);
        edtMsLat = (EditText)findViewById(R.id.edtMsLat);
    	
    	// Each mode keeps its own saved wheel positions under separate keys, so switching the
    	// device language does not apply a region position to the country list or the reverse. The
    	// current field values serve as the defaults when a key is missing.
    	if (nationMode) {
    		// coordin_Nprov and coordin_Nciti must have been saved as a pair. A city position
    		// saved for one country can be out of range for another, for example position 40 is
    		// valid in the U.S. row but not in the single-city Egypt row.
    		nationIndex = prefs.getInt("coordin_Nprov", nationIndex);
    		nationCityIndex = prefs.getInt("coordin_Nciti", nationCityIndex);
    		setupLocalWheels();
    	} else {
    		// Region-mode positions come from coordin_prov and coordin_citi, falling back to 1 and
    		// 0.
    		provinceIndex = prefs.getInt("coordin_prov", provinceIndex);
    		cityIndex = prefs.getInt("coordin_citi", cityIndex);
    		setupChineseWheels();
    	}
    	
        // This runs after setup, because setup is what reads coordin_long and coordin_lat into the
        // fields being formatted. Running it earlier would show 0.00 whatever had been saved.
        edtMsLong.setText(formatCoordinate (longitude));
        edtMsLat.setText(formatCoordinate (latitude));

        imgMsCoorSav = (ImageView)findViewById(R.id.imgMsCoorSav);
        imgMsCoorChg = (ImageView)findViewById(R.id.imgMsCoorChg);
        imgCityClose = (ImageView)findViewById(R.id.imgCityClose);
        
        // Local mode shows a different drawable on the mode button. In region mode the button
        // keeps the image the layout gives it.
        if (nationMode)
        	imgMsCoorChg.setImageResource(R.drawable.northbtn3);

        // What to do when the images are clicked
        imgMsCoorSav.setOnClickListener(new SaveCoordinatesClickListener (this));
        // Each handler gets this activity, so it can read the current mode, the wheel positions
        // and the coordinate fields when clicked.
        imgMsCoorChg.setOnClickListener(new NorthToggleClickListener2 (this));
        imgCityClose.setOnClickListener(new CitiesCancelClickListener (this));
        
        // One focus listener shared by both coordinate fields
        CoordinateFocusListener onFocusChangeListener = new CoordinateFocusListener (this);
        // The same listener object is set on both fields, so any state it keeps is shared between
        // the longitude and latitude fields.
        edtMsLong.setOnFocusChangeListener(onFocusChangeListener);
        edtMsLat.setOnFocusChangeListener(onFocusChangeListener);
    }
}
