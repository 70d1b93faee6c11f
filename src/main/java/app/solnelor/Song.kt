package app.solnelor

import com.torvozo.videovoicechanger.valsavia.ui.model.Audio

// A track row of the audio picker: the MediaStore audio item.
typealias Song = Audio
