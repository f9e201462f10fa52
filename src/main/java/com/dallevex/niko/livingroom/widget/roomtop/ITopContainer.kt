/*
 * Contract for a room top container that takes anchor and room ids, can be cleared, and forwards
 * its clicks and mode choices to one nullable listener.
 */
package com.dallevex.niko.livingroom.widget.roomtop

interface ITopContainer {

    fun setAnchorId(anchorId: Long)

    fun setRoomId(roomId: Long)

    fun clear()

    fun setInfoContainerClickListener(listener: OnGameTopContainerClickListener?)

    interface OnGameTopContainerClickListener {

        fun onLinkClick(link: String?)

        fun onMessageClick(message : String?)

        fun onRankClick()

        fun onCloseClick()

        fun onSettingsClick()

        fun onJoinClick()

        fun onModeSelected(mode : Int)

    }
}
