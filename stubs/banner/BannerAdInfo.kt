// Stand-in for the ad mediation's banner request info.
package banner

import android.content.Context

class BannerAdInfo(val context: Context)
