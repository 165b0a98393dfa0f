/*
 * Game detail event that carries one VideosStreamsContentData item.
 */
package com.cyvira.play.gamedetails.data.model

data class VideoItemClick(val video: VideosStreamsContentData) : GameDetailEvent
