// Stand-in for React Native's com.facebook.react.uimanager.StateWrapper (a Fabric view's native state
// shared with C++); the code only hands it on. Part of the React Native stand-in, see README.
package com.facebook.react.uimanager

interface StateWrapper
