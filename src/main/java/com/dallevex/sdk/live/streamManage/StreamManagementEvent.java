/*
 * Native stream management events, each a Marshallable that decodes itself into one SMObject. A
 * subclass constructor fixes the event type, and the unmarshallFields override pops the payload by
 * passing the event itself as the cursor. This works because the event is both the buffer and the
 * decoder: unmarshallFields fills the public field in place. Add a new event by giving it a
 * distinct type number and a matching SMObject reader.
 */
package com.dallevex.sdk.live.streamManage;

import com.dallevex.sdk.live.yyproto.Marshallable;

/**
 * The events the native stream management module reports, each holding one SMObject. mEvtType is
 * the message id the event is broadcast with when no request callback takes it.
 */
public class StreamManagementEvent {

    public static class SMEvent extends Marshallable {
        /**
         * Set once by the constructor; the values in use are 1 to 6, 1000, 2000, 10002 and 10003,
         * each held by one subclass.
         */
        public int mEvtType;

        /**
         * Package-private, so only classes in this package can extend SMEvent.
         */
        SMEvent(int evtType) {
            mEvtType = evtType;
        }
    }

    public static class SMETStreamInfoList extends SMEvent {
        public SMObject.StreamInfoList InfoList = new SMObject.StreamInfoList();

        public SMETStreamInfoList() {
            super(1);
        }

        @Override
        protected void unmarshallFields() {
            // The event is its own cursor; the list reads roomID, group and the streams straight
            // from this buffer.
            InfoList.unmarshall(this);
        }
    }

    public static class SMETMediaGroupChangeStatus extends SMEvent {
        public SMObject.MediaGroupChangeStatus status = new SMObject.MediaGroupChangeStatus();

        public SMETMediaGroupChangeStatus() {
            super(2);
        }

        @Override
        protected void unmarshallFields() {
            status.unmarshall(this);
        }
    }

    public static class SMETGetAntiCodeRsp extends SMEvent {
        public SMObject.AntiCode antiCode = new SMObject.AntiCode();

        public SMETGetAntiCodeRsp() {
            super(3);
        }

        @Override
        protected void unmarshallFields() {
            antiCode.unmarshall(this);
        }
    }

    public static class SMETGetUpConfirmRsp extends SMEvent {
        public SMObject.UpConfirm upConfirm = new SMObject.UpConfirm();

        public SMETGetUpConfirmRsp() {
            super(4);
        }

        @Override
        protected void unmarshallFields() {
            upConfirm.unmarshall(this);
        }
    }

    public static class SMETGetLocalInfoRsp extends SMEvent {
        public String localInfo;

        public SMETGetLocalInfoRsp() {
            super(5);
        }

        @Override
        protected void unmarshallFields() {
            // Unlike the other events, this field starts as null and stays null until
            // unmarshallFields runs.
            localInfo = popString();
        }
    }

    public static class SMETMediaPushConf extends SMEvent {
        public SMObject.PushConfInfoRsp confInfo = new SMObject.PushConfInfoRsp();

        public SMETMediaPushConf() {
            super(1000);
        }

        @Override
        protected void unmarshallFields() {
            confInfo.unmarshall(this);
        }
    }

    public static class SMETMediaReqException extends SMEvent {
        public SMObject.MediaReqException errInfo = new SMObject.MediaReqException();

        public SMETMediaReqException() {
            super(2000);
        }

        @Override
        protected void unmarshallFields() {
            errInfo.unmarshall(this);
        }
    }

    public static class SMETPlaybackInfo extends SMEvent {
        public SMObject.PlayBackInfo info = new SMObject.PlayBackInfo();

        public SMETPlaybackInfo() {
            super(6);
        }

        @Override
        protected void unmarshallFields() {
            info.unmarshall(this);
        }
    }

    public static class SMETMediaStopStreamNotify extends SMEvent {
        public SMObject.MediaStopStream stopInfo = new SMObject.MediaStopStream();

        public SMETMediaStopStreamNotify() {
            super(10002);
        }

        @Override
        protected void unmarshallFields() {
            stopInfo.unmarshall(this);
        }
    }

    public static class SMETMediaChangeUpStreamNotic extends SMEvent {
        public SMObject.MediaUpStreamType streamTypeInfo = new SMObject.MediaUpStreamType();

        public SMETMediaChangeUpStreamNotic() {
            super(10003);
        }

        @Override
        protected void unmarshallFields() {
            streamTypeInfo.unmarshall(this);
        }
    }
}
