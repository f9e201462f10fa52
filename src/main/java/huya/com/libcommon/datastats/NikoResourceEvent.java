package huya.com.libcommon.datastats;

/**
 * A resource (room, banner, anchor card) a list showed, for the data statistics. Its
 * {@link SinfoBean} is the resource's statistics info that the server ships as the JSON extra
 * of the resource.
 */
public class NikoResourceEvent {

    /**
     * The statistics info of a resource, parsed from the resource's JSON extra.
     */
    public static class SinfoBean {
    }
}
