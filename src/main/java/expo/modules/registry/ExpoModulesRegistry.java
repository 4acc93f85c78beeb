/*
 * Lists the packages, module classes and service classes that make up the app's module setup and
 * serves them through ModulesProvider. The package list and the module map are both built once,
 * during class initialization, so every package constructor runs the first time the class is
 * touched. If any constructor throws, class initialization fails and the class cannot be used. The
 * instance getters and the static getter hand out those same shared objects. The only exception is
 * the service list, which is built again on each call.
 */
package expo.modules.registry;

import auth.AuthModule;

import metrics.MetricType;

import app.coroutines.SessionHolder;

import sharing.SharingModule;

import storage.StorageModule;

import dialog.DialogModule;

import app.splash.SplashModule;

import tasks.TaskModule;

import host.HostModule;

import image.ImageModule;

import bridge.modules.ModulesProvider;

import delegates.DelegatedProperties;

import device.DeviceModule;

import audio.AudioPlayerModule;

import provider.ProviderModule;

import nodes.Node2;

import scope.ScopeModule;

import moduleapi.ExpoModule;

import packageapi.ExpoPackage;

import bridge.BridgeModule;

import channel.ChannelModule;

import group.GroupModule;

import descriptor.DescriptorModule;

import event.EventModule;

import expo.modules.adapters.react.ReactAdapterPackage;
import expo.modules.appmetrics.AppMetricsPackage;
import expo.modules.constants.ConstantsService;
import expo.modules.core.BasePackage;
import expo.modules.devlauncher.DevLauncherPackage;
import expo.modules.devmenu.DevMenuPackage;
import expo.modules.imageloader.ImageLoaderService;
import expo.modules.insights.ExpoInsightsPackage;
import expo.modules.kotlin.edgeToEdge.EdgeToEdgePackage;
import expo.modules.kotlin.services.Service;
import expo.modules.linking.ExpoLinkingPackage;
import expo.modules.localization.LocalizationPackage;
import expo.modules.logbox.ExpoLogBoxPackage;
import expo.modules.notifications.NotificationsPackage;
import expo.modules.notifications.badge.BadgeModule;
import expo.modules.notifications.notifications.background.ExpoBackgroundNotificationTasksModule;
import expo.modules.notifications.notifications.categories.ExpoNotificationCategoriesModule;
import expo.modules.notifications.notifications.channels.AndroidXNotificationsChannelsProvider;
import expo.modules.notifications.notifications.channels.NotificationChannelGroupManagerModule;
import expo.modules.notifications.notifications.channels.NotificationChannelManagerModule;
import expo.modules.notifications.notifications.emitting.NotificationsEmitter;
import expo.modules.notifications.notifications.handling.NotificationsHandler;
import expo.modules.notifications.notifications.presentation.ExpoNotificationPresentationModule;
import expo.modules.notifications.notifications.scheduling.NotificationScheduler;
import expo.modules.notifications.permissions.NotificationPermissionsModule;
import expo.modules.notifications.serverregistration.ServerRegistrationModule;
import expo.modules.notifications.tokens.PushTokenModule;
import expo.modules.notifications.topics.TopicSubscriptionModule;
import expo.modules.sharing.SharingPackage;
import expo.modules.statusbar.StatusBarPackage;
import expo.modules.systemui.SystemUIPackage;
import expo.modules.updates.UpdatesModule;
import expo.modules.updates.UpdatesPackage;
import expo.modules.webbrowser.WebBrowserPackage;

import handles.ModuleHandle;

import files.FileDescriptor;

import app.filesystem.FileSystemModule;

import java.util.List;
import java.util.Map;

import sessionstate.SessionStateHolder;

import font.FontBridgeModule;
import font.FontModule;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import lifecycle.LifecycleModule;

import deviceinfo.DeviceInfo;

import clipboard.ClipboardModule;

import browser.BrowserModule;

import socket.SocketModule;

import json.JsonModule;

import webview.WebViewBinding;

import surface.SurfaceHolder;

import haptics.HapticModule;

import network.NetworkModule;

import jobs.JobModule;

public final class ExpoModulesRegistry implements ModulesProvider {


    /**
     * Static holder object that getPackageList touches before it returns the shared list.
     */
    public static final TimelineSink Companion = new TimelineSink();
    /**
     * Holds one instance of each package in the order written. That order is the order callers see
     * when they iterate the list. Callers share these instances, so any state a package keeps is
     * visible to all of them.
     */
    public static final List packageList = CollectionsKt.listOf(new ExpoPackage[]{new ExpoLogBoxPackage(), new AppMetricsPackage(), new DevLauncherPackage(), new DevMenuPackage(), new ExpoInsightsPackage(), new ExpoLinkingPackage(), new LocalizationPackage(), new ReactAdapterPackage(), new BasePackage(), new EdgeToEdgePackage(), new NotificationsPackage(), new SharingPackage(), new StatusBarPackage(), new SystemUIPackage(), new UpdatesPackage(), new WebBrowserPackage()});
    /**
     * Maps each module class to a null value, so no entry carries a String name. Kotlin mapOf
     * keeps insertion order, so iteration follows the order written. If a class were listed twice,
     * only its last pair would survive, which would leave one entry instead of two.
     */
    public static final Map modulesMap = MapsKt.mapOf(TuplesKt.to(WebViewBinding.class, null), TuplesKt.to(DelegatedProperties.class, null), TuplesKt.to(ModuleHandle.class, null), TuplesKt.to(SessionHolder.class, null), TuplesKt.to(AuthModule.class, null), TuplesKt.to(DeviceModule.class, null), TuplesKt.to(AudioPlayerModule.class, null), TuplesKt.to(ProviderModule.class, null), TuplesKt.to(Node2.class, null), TuplesKt.to(ScopeModule.class, null), TuplesKt.to(BridgeModule.class, null), TuplesKt.to(ChannelModule.class, null), TuplesKt.to(GroupModule.class, null), TuplesKt.to(DescriptorModule.class, null), TuplesKt.to(EventModule.class, null), TuplesKt.to(FileDescriptor.class, null), TuplesKt.to(FileSystemModule.class, null), TuplesKt.to(FontBridgeModule.class, null), TuplesKt.to(FontModule.class, null), TuplesKt.to(LifecycleModule.class, null), TuplesKt.to(DeviceInfo.class, null), TuplesKt.to(HapticModule.class, null), TuplesKt.to(MetricType.class, null), TuplesKt.to(DialogModule.class, null), TuplesKt.to(HostModule.class, null), TuplesKt.to(ClipboardModule.class, null), TuplesKt.to(BrowserModule.class, null), TuplesKt.to(SocketModule.class, null), TuplesKt.to(BadgeModule.class, null), TuplesKt.to(ExpoBackgroundNotificationTasksModule.class, null), TuplesKt.to(ExpoNotificationCategoriesModule.class, null), TuplesKt.to(NotificationChannelGroupManagerModule.class, null), TuplesKt.to(NotificationChannelManagerModule.class, null), TuplesKt.to(NotificationsEmitter.class, null), TuplesKt.to(NotificationsHandler.class, null), TuplesKt.to(NotificationPermissionsModule.class, null), TuplesKt.to(ExpoNotificationPresentationModule.class, null), TuplesKt.to(NotificationScheduler.class, null), TuplesKt.to(ServerRegistrationModule.class, null), TuplesKt.to(PushTokenModule.class, null), TuplesKt.to(TopicSubscriptionModule.class, null), TuplesKt.to(AndroidXNotificationsChannelsProvider.class, null), TuplesKt.to(SurfaceHolder.class, null), TuplesKt.to(NetworkModule.class, null), TuplesKt.to(JobModule.class, null), TuplesKt.to(SharingModule.class, null), TuplesKt.to(StorageModule.class, null), TuplesKt.to(SplashModule.class, null), TuplesKt.to(TaskModule.class, null), TuplesKt.to(ImageModule.class, null), TuplesKt.to(UpdatesModule.class, null), TuplesKt.to(SessionStateHolder.class, null), TuplesKt.to(JsonModule.class, null));


    /**
     * Static accessor that returns the same map object as the instance getModulesMap.
     */
    public static final Map access$getModulesMap$cp() {
        return modulesMap;
    }


    /**
     * Returns the one list built at class load, not a copy. Callers therefore get the same
     * instance every time.
     */
    public static final List<ExpoPackage> getPackageList() {
        Companion.getClass();
        return packageList;
    }


    /**
     * Returns the static map itself, so all instances report the same modules.
     */
    @Override
    public Map<Class<? extends ExpoModule>, String> getModulesMap() {
        return modulesMap;
    }


    /**
     * Builds a new two-element list on each call: first ConstantsService, then ImageLoaderService.
     */
    @Override
    public List<Class<? extends Service>> getServices() {
        return CollectionsKt.listOf(new Class[]{ConstantsService.class, ImageLoaderService.class});
    }
}
