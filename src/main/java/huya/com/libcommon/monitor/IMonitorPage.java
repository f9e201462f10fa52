/*
 * Page-name strings that NikoFragmentCollector inherits by implementing this interface; a sub-page
 * name joins its parent's name with a suffix, as in MainHome under Main.
 */
package huya.com.libcommon.monitor;

public interface IMonitorPage {
    String Page_Home = "Home";

    String Page_Main = "Main";

    String Page_Im = "Im";

    String Page_Mine = "Mine";

    String Page_Main_Explore = "MainExplore";
    String Page_Main_ChatRoom = "MainChatRoom";
    String Page_Main_Home = "MainHome";
    String Page_Main_Nearby = "MainNearby";

    String Page_Home_Main = "HomeMain";
    String Page_Home_NearPerson = "HomeNearPerson";
    String Page_Home_Dynamic = "HomeDynamic";
    String Page_Home_Follow = "HomeFollow";
}
