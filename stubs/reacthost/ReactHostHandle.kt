// Stand-in for React Native's React host handle (the host that runs the JS bundle and its modules);
// com.facebook.react.runtime.ReactHostImpl implements it. Part of the React Native stand-in, see README.
package reacthost

interface ReactHostHandle
