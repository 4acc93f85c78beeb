package N

/** The scope a composable content lambda runs in (DatabaseLambdaAdapter's last kind). */
interface c_2
