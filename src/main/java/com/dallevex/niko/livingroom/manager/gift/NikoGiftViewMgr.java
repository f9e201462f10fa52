/*
 * Process-wide gift panel state shared through one lazily created instance. Selections, mode, tab,
 * count, time and count options are held in DependencyProperty objects, and gift package changes
 * and data events travel through PublishSubjects, so panel parts exchange state by reading and
 * observing these. The constructor seeds the defaults, and release drops the instance so the next
 * getInstance starts over with them. getPropsCountOptions derives the quantity choices offered for
 * the current selection.
 */
package com.dallevex.niko.livingroom.manager.gift;

import com.duowan.Show.ToolGoodsItem;
import com.dallevex.niko.livingroom.model.impl.NikoBackpackListModel;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.hcg.GiftPackage;
import com.dallevex.omhcg.hcg.PropsItem;

import huya.com.libcommon.bind.DependencyProperty;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NikoGiftViewMgr {

    /**
     * getPropsCountOptions compares the tab property against this value; it does not read the mode
     * property.
     */
    public static final int MODE_PACKAGE = 2;

    public static final int STATE_SHOW = 1;

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_UNSET = 0;

    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = 0;

    private static volatile NikoGiftViewMgr instance;

    /**
     * Default quantity choices 1, 9, 49 and 199, used when no props item is selected.
     * getGiftCountOptions returns this list itself, so a caller's changes alter the defaults.
     */
    private List<Integer> giftCountOptions;

    /**
     * The number of selected gifts
     */
    private int selectedCount;

    private DependencyProperty<Integer> modeProperty;

    private DependencyProperty<PropsItem> propsItemProperty;

    private DependencyProperty<PropsItem> propsItemSelectionProperty;

    private DependencyProperty<ToolGoodsItem> toolGoodsProperty;

    private DependencyProperty<GiftPackage> giftPackageProperty;

    private DependencyProperty<Integer> countProperty;

    private DependencyProperty<Integer> tabProperty;

    private PublishSubject<GiftPackage> giftPackageSubject;

    private PublishSubject<GiftDataEvent> giftDataEventSubject;

    private DependencyProperty<Long> timeProperty;

    private DependencyProperty<List<Integer>> countOptionsProperty;


    private NikoGiftViewMgr() {
        giftCountOptions = new ArrayList<>();
        // selectedCount stays -1 until setSelectedCount is called. Mode starts at 1, count at 0,
        // tab at TYPE_UNSET and count options at an empty list; the other properties get no value
        // here.
        selectedCount = -1;
        modeProperty = DependencyProperty.create();
        propsItemProperty = DependencyProperty.create();
        propsItemSelectionProperty = DependencyProperty.create();
        toolGoodsProperty = DependencyProperty.create();
        giftPackageProperty = DependencyProperty.create();
        countProperty = DependencyProperty.create();
        tabProperty = DependencyProperty.create();
        giftPackageSubject = PublishSubject.create();
        giftDataEventSubject = PublishSubject.create();
        timeProperty = DependencyProperty.create();
        countOptionsProperty = DependencyProperty.create();
        countOptionsProperty.setPropertiesValue(new ArrayList<>());
        countProperty.setPropertiesValue(0);
        modeProperty.setPropertiesValue(1);
        tabProperty.setPropertiesValue(TYPE_UNSET);

        giftCountOptions.add(1);
        giftCountOptions.add(9);
        giftCountOptions.add(49);
        giftCountOptions.add(199);
    }

    public static NikoGiftViewMgr getInstance() {
        if (instance == null) {
            synchronized (NikoGiftViewMgr.class) {
                if (instance == null) {
                    instance = new NikoGiftViewMgr();
                }
            }
        }
        return instance;
    }

    /**
     * The seat whose user the gift panel last sent to; the panel opens on it again.
     */
    private int audioSeatIndex;

    public int getAudioSeatIndex() {
        return audioSeatIndex;
    }

    public void setAudioSeatIndex(int audioSeatIndex) {
        this.audioSeatIndex = audioSeatIndex;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * Static method. It clears the instance so the next getInstance builds new state with the
     * constructor defaults, and it calls disposeAll on the backpack list model. Observers attached
     * to the old properties remain on those old objects.
     */
    public static void release() {
        instance = null;
        NikoBackpackListModel.getInstance().disposeAll();
    }

    /**
     * On the MODE_PACKAGE tab the props item comes from the selected gift package; otherwise it
     * comes from the props item property. Zero and negative counts are removed from that item's
     * own vSelectNum list, not from a copy. Example: [1, 0, 10] becomes [1, 10]. A props item
     * without vSelectNum gives an empty list, and only a missing props item falls back to the
     * defaults.
     */
    public List<Integer> getPropsCountOptions() {
        PropsItem props = null;
        List<Integer> result = new ArrayList<>();
        if (getInstance().getTabProperty().getPropertiesValue() == MODE_PACKAGE) {
            props = getGiftPackageProperty().getPropertiesValue() != null ? (getGiftPackageProperty().getPropertiesValue()).propsItem : null;
        } else {
            props = getPropsItemProperty().getPropertiesValue() != null ? getPropsItemProperty().getPropertiesValue() : null;
        }
        if (props != null) {
            if (props.vSelectNum != null) {
                List<Integer> numList = props.vSelectNum;
                Iterator<Integer> iter = numList.iterator();
                while (iter.hasNext()) {
                    Integer item = iter.next();
                    if (item.intValue() <= 0) {
                        iter.remove();
                    }
                }
                result.addAll(numList);
            }
        } else {
            result.addAll(giftCountOptions);
        }
        return result;
    }

    public List<Integer> getGiftCountOptions() {
        return giftCountOptions;
    }

    public DependencyProperty<ToolGoodsItem> getToolGoodsProperty() {
        return toolGoodsProperty;
    }

    public DependencyProperty<GiftPackage> getGiftPackageProperty() {
        return giftPackageProperty;
    }

    public DependencyProperty<PropsItem> getPropsItemProperty() {
        return propsItemProperty;
    }

    public DependencyProperty<PropsItem> getPropsItemSelectionProperty() {
        return propsItemSelectionProperty;
    }

    public DependencyProperty<Integer> getModeProperty() {
        return modeProperty;
    }

    public DependencyProperty<Integer> getCountProperty() {
        return countProperty;
    }

    public DependencyProperty<Integer> getTabProperty() {
        return tabProperty;
    }

    public PublishSubject<GiftPackage> getGiftPackageSubject() {
        return giftPackageSubject;
    }

    public PublishSubject<GiftDataEvent> getGiftDataEventSubject() {
        return giftDataEventSubject;
    }

    public DependencyProperty<List<Integer>> getCountOptionsProperty() {
        return countOptionsProperty;
    }

    public DependencyProperty<Long> getTimeProperty() {
        return timeProperty;
    }

    /**
     * Reads the isFirst flag from the ShowSendGiftGuild.xml preferences and gives true when it was
     * never stored; once markSendGiftGuideShown has written false, it returns false.
     */
    public boolean isFirstSendGiftGuide() {
        String GUIDE_FILE = "ShowSendGiftGuild.xml";
        String GUIDE_KEY = "isFirst";
        return SharedPreferenceManager.getBoolean(GUIDE_FILE, GUIDE_KEY, Boolean.valueOf(true));
    }

    public void markSendGiftGuideShown() {
        String GUIDE_FILE = "ShowSendGiftGuild.xml";
        String GUIDE_KEY = "isFirst";
        SharedPreferenceManager.setBoolean(GUIDE_FILE, GUIDE_KEY, Boolean.valueOf(false));
    }

    /**
     * Returns false whatever the state of this object.
     */
    public boolean isSendEnabled() {
        return false;
    }


}
