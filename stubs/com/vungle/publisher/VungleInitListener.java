// Stand-in for the Vungle SDK: told how its init ended.
package com.vungle.publisher;

public interface VungleInitListener {

	void onSuccess();

	void onFailure(Throwable throwable);
}
