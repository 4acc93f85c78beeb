// Stand-in for React Native's com.facebook.react.uimanager.StateWrapper (a view's Fabric state),
// as PreDrawTask names it. Written by the splash helper; to be merged into the React Native stand-in.
package com.facebook.react.uimanager

interface StateWrapper
