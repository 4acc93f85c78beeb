// Stand-in for React Native's React host handle (the host that runs the JS bundle and its modules).
// Part of the React Native stand-in, see README.
package reacthost

interface ReactHostHandle
