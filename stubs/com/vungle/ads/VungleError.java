// Stand-in for the Vungle SDK's VungleError (an ad service; no registry serves it here).
package com.vungle.ads;

public class VungleError {
}
