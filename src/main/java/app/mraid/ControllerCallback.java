/*
 * Handles page-finished and page-failed signals for one of the two MRAID web controllers held by a
 * ConsentManager, chosen by mode. With a nonzero mode it copies the manager's config, placement
 * type, viewability, view state and script into the secondary controller and fires the ready
 * event. With mode 0 it sets up the primary controller at most once, and only while the manager is
 * LOADING. It then moves the manager to DEFAULT, notifies loading and reports the opened page to
 * the manager's listener. On a page failure it passes the chosen controller's useCustomClose flag
 * to onFocusChanged.
 */
package app.mraid;

import web.PageCallback;

public final class ControllerCallback extends PageCallback {

    /**
     * 0 takes the primary-controller path in both callbacks, and any other value takes the
     * secondary path.
     */
    public int mode;
    public final ConsentManager controller;

    public ControllerCallback(ConsentManager consentManager, int mode) {
        super(consentManager);

        this.mode = mode;
        this.controller = consentManager;
    }

    // Any mode other than 1 selects the primary controller.
    public ControllerCallback(ConsentManager consentManager, int mode, int flags) {
        // For example, mode 2 maps to 0, so that callback takes the primary branch.
        this(consentManager, mode == 1 ? 1 : 0);
    }

    @Override
    public void onPageFinished(String url) {
        ControllerCallback controllerCallback;

        if (this.mode != 0) {
            controllerCallback = this;
            MraidController secondaryWebController = controllerCallback.controller.secondaryController;
            // With no secondary controller, a finished page does nothing.
            if (secondaryWebController != null) {
                secondaryWebController.setSupports(controllerCallback.controller.adConfig);
                secondaryWebController.setPlacementType(controllerCallback.controller.placementType);
                secondaryWebController.fireViewableChangeEvent(controllerCallback.controller.isViewable);
                secondaryWebController.setViewState(controllerCallback.controller.viewState);
                secondaryWebController.evaluateScript(controllerCallback.controller.script);
                // The ready event goes to the secondary controller on every finished page, with no
                // readyEventFired guard.
                secondaryWebController.evaluateScript("mraid.fireReadyEvent();");
            }
        } else if (this.controller.viewState == ViewState.LOADING && this.controller.firstLoad.compareAndSet(false, true)) {
            controllerCallback = this;
            AdConfig config = controllerCallback.controller.adConfig;
            MraidController callbackWebController = controllerCallback.controller.mraidController;
            callbackWebController.setSupports(config);
            callbackWebController.setPlacementType(controllerCallback.controller.placementType);
            callbackWebController.fireViewableChangeEvent(controllerCallback.controller.isViewable);
            callbackWebController.evaluateScript(controllerCallback.controller.script);
            // After this the LOADING check above fails, so later pages skip this branch even
            // without the firstLoad flag.
            controllerCallback.controller.setViewState(ViewState.DEFAULT);
            controllerCallback.controller.notifyLoaded();
            // This guard makes the primary controller receive the ready event at most once.
            if (controllerCallback.controller.readyEventFired.compareAndSet(false, true)) {
                callbackWebController.evaluateScript("mraid.fireReadyEvent();");
            }
            controllerCallback.controller.mraidEventListener.onOpen(controllerCallback.controller, url, callbackWebController.webView, callbackWebController.useCustomClose);
        }
    }

    @Override
    public void onPageFailed() {
        ControllerCallback controllerCallback;

        if (this.mode != 0) {
            controllerCallback = this;
            MraidController callbackWebController = controllerCallback.controller.secondaryController;
            if (callbackWebController != null) {
                // The failure is reported only when a secondary controller exists.
                controllerCallback.controller.mraidEventListener.onFocusChanged(controllerCallback.controller, callbackWebController.useCustomClose);
            }
        } else {
            controllerCallback = this;
            controllerCallback.controller.mraidEventListener.onFocusChanged(controllerCallback.controller, controllerCallback.controller.mraidController.useCustomClose);
        }
    }
}
