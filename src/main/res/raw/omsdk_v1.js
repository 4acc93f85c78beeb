// Open Measurement JS placeholder: the SDK's bundled script is not part of this build.
