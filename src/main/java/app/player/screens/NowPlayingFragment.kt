package app.player.screens

import app.artist.ui.SongDetailFragment

/** The now-playing screen as the bottom controls open it: the song detail screen. */
class NowPlayingFragment : SongDetailFragment()
