package N

/** The scope a composable content lambda runs in (DatabaseLambdaAdapter's last kind). */
interface ContentScope
